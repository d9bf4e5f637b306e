/*
 * Lets an Activity set its immersion default; an Intent extra overrides it.
 */
package cn.com.daltator.libpage.immersion

/**
 * 提供是否开启沉浸式的默认值，Intent 中的配置优先。
 */
interface ImmersionEnabledProvider {
    fun isImmersionEnabled(): Boolean
}
