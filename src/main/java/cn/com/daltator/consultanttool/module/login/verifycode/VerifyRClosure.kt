package cn.com.daltator.consultanttool.module.login.verifycode

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// 环绕通知的闭包：执行被织入的方法体
class VerifyRClosure(args: Array<Any?>?) : AroundClosure(args) {

    @Throws(Throwable::class)
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        VerifyViewModel.verifyRAroundBody(state[0] as VerifyViewModel, state[1] as JoinPoint)
        // Always null, so proceed() gets no value from the woven body.
        return null
    }
}
