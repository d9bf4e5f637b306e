/*
 * responseCode starts at RC_SUCCEED, so a fresh instance reports isSuccess as true.
 */
package cn.com.daltator.libconsultanttool.api.bean

/**
 * 所有接口返回的公共部分：响应码（RC_SUCCEED 为成功）与提示信息
 */
open class ResultBase {
    var responseCode: Int = RC_SUCCEED
    var responseMsg: String? = null

    val isSuccess: Boolean get() = responseCode == RC_SUCCEED
}
