package cn.com.daltator.consultanttool.module.login.verifycode

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// 环绕通知的闭包：执行被织入的方法体
class VerifyQClosure(args: Array<Any?>?) : AroundClosure(args) {

    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        // State order is fixed: the view model at 0, the join point at 1. The args of run are
        // ignored.
        VerifyViewModel.verifyQAroundBody(state[0] as VerifyViewModel, state[1] as JoinPoint)
        return null
    }
}
