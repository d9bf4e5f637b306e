/*
 * Links a tagged fragment class to its tab config, with an observable selected flag that starts
 * false.
 */
package cn.com.daltator.libconsultanttool.arouter

import androidx.databinding.ObservableBoolean

data class FragmentConfigItem(
    val tag:String,
    val fragmentClass:Class<*>,
    val item: TabConfigItem,
    var selected:ObservableBoolean=ObservableBoolean(false)
)
