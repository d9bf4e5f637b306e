/*
 * Applies status bar immersion to a target; lambdas can implement it.
 */
package cn.com.daltator.libpage.immersion

/**
 * 自定义沉浸式处理的函数式接口。
 */
fun interface ImmersionHandler {
    fun applyImmersion(target: StatusBarColorProvider?)
}
