/*
 * Callback that lets a permission request resume an intercepted method call.
 */
package cn.com.daltator.libconsultanttool.aspectj.permissions

interface ProceedCallback {
    fun proceed()
}
