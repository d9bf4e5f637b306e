/*
 * Guards methods annotated with CheckNetWork: the around advice runs the original body only when
 * NetworkUtil reports a usable network, otherwise it shows a short toast and skips the body.
 */
package cn.com.daltator.libconsultanttool.aspectj.checknetwork

import cn.com.daltator.lib_common.init.InitProvider
import cn.com.daltator.lib_common.util.UiUtil
import cn.com.daltator.libconsultanttool.util.NetworkUtil
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class NetWorkCheck {

    companion object {
        /**
         * One shared instance, created eagerly when the companion object loads.
         */
        private val instance = NetWorkCheck()

        /** 手工织入的调用点所用的切面实例 */
        @JvmStatic
        fun getInstance(): NetWorkCheck = instance
    }

    @Pointcut("execution(@cn.com.daltator.libconsultanttool.aspectj.checknetwork.CheckNetWork * *(..))")
    fun netWorkCheck() {
    }

    @Around("netWorkCheck()")
    @Throws(
            Throwable::class
    )
    /**
     * Uses the application context from InitProvider, so it works for annotated methods that hold
     * no Context.
     */
    fun checkNetwork(joinPoint: ProceedingJoinPoint) {
        // 获取系统的 Context
        val context = InitProvider.appContext

        // 判断网络是否连接
        if (NetworkUtil.isNetworkAvailable(context)) {
            // 网络已连接，执行原有的方法
            joinPoint.proceed()
        } else {
            // 网络不可用，显示提示
            UiUtil.showShortToast(
                    "网络连接不可用，请检查"
            )
        }
    }
}
