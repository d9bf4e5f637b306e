/*
 * Packs a VerifyCodeViewModel and its JoinPoint into closure state, so running the closure ignores
 * its own arguments, calls resendCodeBody with them and returns null.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.verifycode

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ResendCodeBodyClosure(args: Array<Any>) : AroundClosure(args) {
    override fun run(args: Array<Any>): Any? {
        VerifyCodeViewModel.resendCodeBody(state[0] as VerifyCodeViewModel,
            state[1] as JoinPoint)
        return null
    }
}
