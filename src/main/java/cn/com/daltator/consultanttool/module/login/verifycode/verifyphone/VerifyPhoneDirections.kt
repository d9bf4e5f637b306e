/*
 * Provides the argument-free action_verifyPhoneFragment2_to_verifyCodeFragment navigation action;
 * the private constructor leaves only the companion factory.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.verifyphone

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.com.daltator.consultanttool.R

class VerifyPhoneDirections private constructor() {
    companion object {

        fun actionToVerifyCode(): NavDirections = ActionOnlyNavDirections(R.id.action_verifyPhoneFragment2_to_verifyCodeFragment)
    }
}
