/*
 * Runs the login screen. It builds its Dagger graph from the shared repository component,
 * initialises the push SDK, and binds the login view model to the layout. It then reacts to
 * navigation events by opening the main screen or the phone-verification screen. Two LiveData
 * observers keep the view model's check flag in step with the phone and password fields. Two back
 * presses within two seconds close every activity. A new intent that carries an account fills in
 * the phone field.
 */
package cn.com.daltator.consultanttool.module.login.login

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import cn.com.daltator.consultanttool.R
import cn.com.daltator.consultanttool.databinding.ActivityLoginBinding
import cn.com.daltator.consultanttool.module.login.login.di.DaggerLoginComponent
import cn.com.daltator.consultanttool.module.login.verifycode.VerifyActivity
import cn.com.daltator.consultanttool.module.main.MainActivity
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.lib_common.init.ActivityStack
import cn.com.daltator.lib_common.util.UiUtil
import cn.com.daltator.libconsultanttool.base.BaseConsultantActivity
import cn.com.daltator.libconsultanttool.ext.EventObserver
import cn.com.daltator.libconsultanttool.getui.BMPushService
import cn.com.daltator.libmvvm.core.di.AppComponent
import cn.com.daltator.libmvvm.base.bmViewModels
import cn.com.daltator.libpage.immersion.StatusBarColorProvider
import cn.com.daltator.libpage.immersion.ImmersionEnabledProvider
import cn.com.daltator.libpage.immersion.ImmersionHandler
import cn.com.daltator.libpage.page.pagedefault.DefaultPageCallBack
import cn.com.daltator.libpage.page.template.PageViews
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.igexin.sdk.PushManager

/**
 * @description 登录页面
 */
@Route(path = "/app/LoginActivity")
class LoginActivity : BaseConsultantActivity<PageViews, DefaultPageCallBack>(),
    ImmersionEnabledProvider, ImmersionHandler {

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always exceeds the 2000 ms window.
     */
    private var firstTime: Long = 0
    private val vm: LoginViewModel by bmViewModels { viewModelFactory }

    override fun isImmersionEnabled(): Boolean {
        return true
    }
    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the login graph on top of the shared MainRepoComponent and injects this
        // activity's fields from it.
        DaggerLoginComponent
            .builder()
            .repoComponent(MainRepoComponent.get())
            .build()
            .inject(this)
    }

    override fun newPageCallBack(): DefaultPageCallBack = LoginPageCallBack()

    override fun contentLayout(): Int? = R.layout.activity_login

    override fun applyImmersion(target: StatusBarColorProvider?) {
        // Dark status-bar icons; titleBar(null) gives ImmersionBar no view to pad below the status
        // bar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(null).init()
    }

    override fun onCreatePage() {
        ARouter.getInstance().inject(this)
        PushManager.getInstance().initialize(this.applicationContext,BMPushService::class.java)
        // The cast holds only while contentLayout() returns R.layout.activity_login.
        val binding = getDataBinding() as ActivityLoginBinding

        vm.navigator.observe(this, EventObserver {
            // Events are matched against the companion's string constants, and any other value is
            // ignored.
            when (it) {
                TO_MAIN -> {
                    // Cloned so that whatever MainActivity.startWithIntent sets on the intent
                    // leaves this activity's own intent unchanged. Login is finished, so Back from
                    // main does not come here. Opened for a result (a web page's native login),
                    // it hands the login back instead of opening main.
                    if (callingActivity != null) setResult(RESULT_OK)
                    else MainActivity.startWithIntent(this, intent.clone() as Intent)
                    finish()
                }
                // This activity is not finished here, so it stays below the verification screen on
                // the stack.
                TO_VERIFY_PHONE -> VerifyActivity.start(this)
            }
        })
        binding.viewModel = vm

        // Recomputes check only once pwd holds a value; while pwd is null, phone changes leave
        // check unchanged. Example: phone "a" with pwd "12345678" gives true, and with "1234567"
        // gives false.
        vm.phone.observe(this, Observer {
            vm.pwd.value?.let { pwd ->
                vm.check.value = it.isNotEmpty() && pwd.length >= 8
            }
        })

        // Mirrors the phone observer, so check follows the same rule whichever field changes last:
        // a non-empty phone and a password of at least 8 characters.
        vm.pwd.observe(this, Observer {
            vm.phone.value?.let { phone ->
                vm.check.value = it.length >= 8 && phone.isNotEmpty()
            }
        })
    }

    override fun onBackPressedSupport() {
        val current = System.currentTimeMillis()
        // Example: presses at 10000 ms and 11500 ms differ by 1500, so the second press closes
        // everything. A gap of exactly 2000 also closes everything, because the test is strictly
        // greater than 2000.
        if(current - firstTime > 2000){
            UiUtil.showShortToast("再按一次退出登程序")
            firstTime = current
        } else {
            ActivityStack.finishAll()
        }
    }

    /**
     * Used through newPageCallBack; it overrides titleLayoutId with 0 for this page.
     */
    class LoginPageCallBack : DefaultPageCallBack() {
        override var titleLayoutId: Int? = 0
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if(intent != null){
            // Only the ACCOUNT extra is read, and setIntent is not called. So getIntent still
            // returns the starting intent, which the TO_MAIN branch clones.
            intent?.getStringExtra(EXTRA_ACCOUNT)?.apply {
                vm.phone.value = this
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the push initialisation from onCreatePage each time the screen resumes.
        PushManager.getInstance().initialize(this.applicationContext, BMPushService::class.java);
    }

    companion object {
        // 跳转事件
        // 主页
        const val TO_MAIN = "toMain"
        // 验证手机号页面
        const val TO_VERIFY_PHONE = "toVerifyPhone"
        // 账号
        const val EXTRA_ACCOUNT = "ACCOUNT"

        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

        /**
         * Be aware: that `intent.component` will be over written by current class context.
         */
        fun startWithIntent(context: Context, intent: Intent?) {
            // Any component the caller set is replaced, so the caller's extras and flags are
            // delivered to LoginActivity.
            intent?.component = ComponentName(context, LoginActivity::class.java)
            context.startActivity(intent)
        }
    }

}
