/*
 * Hosts the set-new-password page. start packs the phone and code into the intent,
 * setupActivityComponent injects the activity, and onCreatePage binds the view model, seeds it
 * from those extras and wires its observers. Two observers keep the view model's checkPhone flag
 * in step with the account and verify-code fields. The view model drives navigation through its
 * navigator, and the toLogin action opens LoginActivity with the entered account. Back presses and
 * the left title icon both open a confirmation dialog, and confirming asks the view model to
 * return to login.
 */
package cn.com.daltator.consultanttool.module.login.settingpwd

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import cn.com.daltator.consultanttool.R
import cn.com.daltator.consultanttool.databinding.ActivityNewPwdBinding
import cn.com.daltator.consultanttool.module.login.login.LoginActivity
import cn.com.daltator.consultanttool.module.login.settingpwd.component.DaggerNewPwdComponent
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.libconsultanttool.base.BaseConsultantActivity
import cn.com.daltator.libconsultanttool.ext.AlertType
import cn.com.daltator.libconsultanttool.ext.EventObserver
import cn.com.daltator.libconsultanttool.ext.showConfirmDialog
import cn.com.daltator.libmvvm.core.di.AppComponent
import cn.com.daltator.libmvvm.base.bmViewModels
import cn.com.daltator.libpage.page.pagedefault.DefaultPageCallBack
import cn.com.daltator.libpage.page.template.PageViews

/**
 * 重置密码界面
 */
class NewPwdActivity : BaseConsultantActivity<PageViews, DefaultPageCallBack>() {
    private val vm: NewPwdViewModel by bmViewModels { viewModelFactory }


    companion object {
        /**
         * This navigator value is the one that onCreatePage turns into a jump to LoginActivity.
         */
        const val toLoginAction = "toLogin"
        private const val PHONE_KEY = "PHONE"
        private const val VERIFY_CODE_KEY = "VERIFY_CODE"

        /**
         * Null arguments are stored as null extras, which onCreatePage reads back as null values
         * in the view model.
         */
        fun start(context: Context, phone: String?, verifyCode: String?) {
            val intent = Intent(context, NewPwdActivity::class.java).apply {
                putExtra(PHONE_KEY, phone)
                putExtra(VERIFY_CODE_KEY, verifyCode)
            }
            context.startActivity(intent)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the generated component with MainRepoComponent.get() as its dependency, then
        // injects this activity.
        DaggerNewPwdComponent
                .builder()
                .mainRepoComponent(MainRepoComponent.get())
                .build()
                .inject(this)
    }

    override fun onCreatePage() {
        (getDataBinding() as ActivityNewPwdBinding).newPwdViewModel = vm
        vm.getPhone().value = intent.getStringExtra(PHONE_KEY)
        // The VERIFY_CODE extra is stored in the view model's pwd field.
        vm.getPwd().value = intent.getStringExtra(VERIFY_CODE_KEY)
        // Only toLogin is handled; any other navigator value matches no branch in the when and
        // does nothing.
        vm.getNavigator().observe(this, EventObserver {
            when (it) {
                toLoginAction -> {
                    LoginActivity.startWithIntent(this, Intent().apply {
                        // ACCOUNT is added only when the account has a value, so LoginActivity can
                        // receive an intent without it.
                        vm.getAccount().value?.let { account -> putExtra("ACCOUNT", account); }
                    })
                }
            }
        })
        // checkPhone is true only for a non-empty account and a verify code of at least 8
        // characters. For example, account "a" with a 7-character code gives false, and with an
        // 8-character code gives true.
        vm.getAccount().observe(this, Observer { account: String ->
            vm.getVerifyCode().value
                    ?.let {
                        vm.getCheckPhone().value = account.isNotEmpty() && it.length >= 8
                    }
        })
        // This observer mirrors the account observer, so a change to either field recomputes
        // checkPhone. While the account is null, the flag keeps its previous value.
        vm.getVerifyCode().observe(this, Observer { verifyCode ->
            vm.getAccount().value
                    ?.let {
                        vm.getCheckPhone().value = verifyCode.length >= 8 && it.isNotEmpty()
                    }
        })
    }

    override fun contentLayout(): Int? {
        return R.layout.activity_new_pwd
    }

    override fun titleText(): Int? {
        return R.string.null_title
    }

    override fun leftIcon(): Int? {
        return R.drawable.icon_login_back
    }

    override fun onClickLeft(view: View): Boolean {
        // Shows the same quit dialog as the back key, then returns true.
        showQuitDialog()
        return true
    }

    /**
     * super is not called, so back never closes the page directly; leaving happens only through
     * the dialog's confirm listener.
     */
    override fun onBackPressedSupport() {
        showQuitDialog()
    }

    private fun showQuitDialog() {
        // The message asks whether to cancel setting a new password and return to the login page.
        // Confirming calls backToLogin.
        showConfirmDialog(
                this@NewPwdActivity,
                "确认是否取消设置新密码并返回登录页？",
                AlertType.LEVEL3,
                getString(R.string.txt_cancel),
                getString(R.string.txt_ok),
                marginPercent = 0.03f,
                listener = {
                    vm.backToLogin()
                }
        )
    }

    override fun newPageCallBack(): DefaultPageCallBack {
        return object : DefaultPageCallBack() {}
    }
}
