/*
 * Defines a loading view's state and its default show, dismiss and dispatch behaviour.
 * Implementers call super so that state stays in step with what is displayed.
 */
package cn.com.daltator.libpage.loading

import androidx.annotation.CallSuper

interface LoadingView {
    /**
     * 记录当前加载状态
     */
    var state: LoadingState?

    /**
     * 根据[state]来分发显示加载中还是加载完成
     * @param state 状态参数
     */
    fun dispatchState(state: LoadingState?) {
        // Any state other than Show, including null or DNS, dismisses.
        when (state) {
            LoadingState.Show -> showLoading()
            else -> dismissLoading()
        }
    }

    /**
     * 显示加载中
     */
    @CallSuper
    fun showLoading() {
        state = LoadingState.Show
    }

    /**
     * 结束加载中
     */
    @CallSuper
    fun dismissLoading() {
        state = LoadingState.Dismiss
    }

    fun setMessage(message: String) {

    }
}
