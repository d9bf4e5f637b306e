/*
 * Loading dialog states, from DNS through Show and Dismiss.
 */
package cn.com.daltator.libpage.loading

/**
 * 加载弹窗状态，DNS 为初始状态（未显示过）
 */
enum class LoadingState {
    DNS, Show, Dismiss
}
