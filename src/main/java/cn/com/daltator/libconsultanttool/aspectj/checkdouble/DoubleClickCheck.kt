/*
 * Drops repeat calls to methods annotated CheckDoubleClick: the around advice claims a shared
 * atomic flag, runs the method, then clears the flag 500 ms later on the main scope, so calls
 * arriving before then are skipped.
 */
package cn.com.daltator.libconsultanttool.aspectj.checkdouble

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class DoubleClickCheck {
    companion object {
        //点击处理中标志，500ms 后复位
        @JvmStatic
        val checkInProgress = AtomicBoolean(false)

        private val instance = DoubleClickCheck()

        /** 手工织入的调用点所用的切面实例 */
        @JvmStatic
        fun getInstance(): DoubleClickCheck = instance
    }


    @Around("doubleClickCheck()")
    fun aroundDoubleClickCheck(proceedingJoinPoint: ProceedingJoinPoint) {
        // Checking and claiming in one atomic step stops two near-simultaneous clicks from both
        // proceeding; the losing call returns without running the method.
        if (checkInProgress.compareAndSet(false, true)) {
            try {
                //回调point
                proceedingJoinPoint.proceed()
            } finally {
                // The 500 ms window starts once proceed returns or throws.
                MainScope().launch {
                    delay(500)
                    checkInProgress.set(false)
                }
            }
        }
    }

    @Pointcut(value ="execution(@cn.com.daltator.libconsultanttool.aspectj.checkdouble.CheckDoubleClick * *(..))")
    fun doubleClickCheck() {
    }
}
