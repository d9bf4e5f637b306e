/*
 * Uses the same closure pattern, but running it feeds the stored view model and JoinPoint into
 * resendCodeAround and returns null.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.verifycode

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ResendCodeCheckClosure(args: Array<Any>) : AroundClosure(args) {
    override fun run(args: Array<Any>): Any? {
        VerifyCodeViewModel.resendCodeAround(state[0] as VerifyCodeViewModel,
            state[1] as JoinPoint)
        return null
    }
}
