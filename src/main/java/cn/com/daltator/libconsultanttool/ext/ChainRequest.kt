/*
 * Wraps one suspend call in the ViewModel's loading state and turns any failure into null. Because
 * loadingStateLiveData is set through value, this must run on the main thread. The loading state
 * is dismissed in finally, so it closes even when request throws.
 */
package cn.com.daltator.libconsultanttool.ext

import cn.com.daltator.lib_common.util.UiUtil
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.libconsultanttool.api.bean.RESPONSE_RESULT_TOKEN_EXPIRED
import cn.com.daltator.libconsultanttool.api.bean.RESPONSE_RESULT_TOKEN_NOT_EXIST
import cn.com.daltator.libconsultanttool.api.bean.ResultBase
import cn.com.daltator.libmvvm.base.BaseViewModel
import cn.com.daltator.libpage.loading.LoadingState

/**
 * 发起一次接口请求：按需显示加载框；成功（RC_SUCCEED）时返回结果；
 * 失败或异常时按需提示信息，调用 onFailure 并返回 null；令牌失效时清除登录状态
 */
suspend fun <T : ResultBase?> BaseViewModel.chainRequest(
    showLoading: Boolean = true,
    showError: Boolean = true,
    onFailure: (() -> Unit)? = null,
    request: suspend () -> T
): T? {
    if (showLoading) loadingStateLiveData.value = LoadingState.Show
    val result = try {
        request()
    } catch (e: Exception) {
        if (showError) UiUtil.showShortToast(e.message ?: e.javaClass.simpleName)
        null
    } finally {
        if (showLoading) loadingStateLiveData.value = LoadingState.Dismiss
    }
    // A null from request, a thrown exception and a failing code all reach onFailure below.
    if (result != null && result.isSuccess) return result
    // The backend no longer knows this login: forget it.
    if (result != null && (result.responseCode == RESPONSE_RESULT_TOKEN_NOT_EXIST ||
                result.responseCode == RESPONSE_RESULT_TOKEN_EXPIRED)) ClientStateManager.clear()
    // Exceptions have already shown their own toast, so only a returned result shows responseMsg.
    if (result != null && showError) UiUtil.showShortToast(result.responseMsg)
    onFailure?.invoke()
    return null
}
