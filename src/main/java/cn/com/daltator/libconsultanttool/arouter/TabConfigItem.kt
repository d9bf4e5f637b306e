package cn.com.daltator.libconsultanttool.arouter

/**
* @desc: Tab配置项
*/
data class TabConfigItem(val selectedDrawable:Int,val unselectedDrawable:Int,
                         val text:String,val selectedColor:Int,val unselectedColor:Int)
