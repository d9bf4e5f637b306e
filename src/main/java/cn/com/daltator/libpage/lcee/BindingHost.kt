/*
 * Gets and sets a page's content binding, which may be null in either direction.
 */
package cn.com.daltator.libpage.lcee

import androidx.databinding.ViewDataBinding

/**
 * 持有页面内容 DataBinding 的宿主
 */
interface BindingHost {
    fun getDataBinding(): ViewDataBinding?

    fun setDataBinding(binding: ViewDataBinding?)
}
