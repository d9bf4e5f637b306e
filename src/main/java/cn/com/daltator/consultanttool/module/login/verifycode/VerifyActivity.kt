/*
 * Hosts the password recovery screens in a navigation graph and owns the VerifyViewModel its
 * fragments share. onCreatePage first creates that view model in this activity's store, then
 * installs a NavHostFragment built from nav_verify. The fragments reach the shared model through
 * requireActivity().viewModelStore.
 */
package cn.com.daltator.consultanttool.module.login.verifycode

import android.content.Context
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import cn.com.daltator.consultanttool.R
import cn.com.daltator.consultanttool.module.login.verifycode.component.DaggerVerifyActivityComponent
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.libconsultanttool.base.BaseConsultantActivity
import cn.com.daltator.libmvvm.base.bmViewModels
import cn.com.daltator.libmvvm.core.di.AppComponent
import cn.com.daltator.libpage.page.pagedefault.DefaultPageCallBack
import cn.com.daltator.libpage.page.template.PageViews

/**
 * 找回密码：依次显示输入手机号与输入验证码两个页面
 */
class VerifyActivity : BaseConsultantActivity<PageViews, DefaultPageCallBack>() {

    private val vm: VerifyViewModel by bmViewModels { viewModelFactory }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerVerifyActivityComponent.builder().mainRepoComponent(MainRepoComponent.get()).build().inject(this)
    }

    override fun newPageCallBack(): DefaultPageCallBack = object : DefaultPageCallBack() {
        override var titleLayoutId: Int? = 0
    }

    override fun contentLayout(): Int? = R.layout.activity_verify

    override fun onCreatePage() {
        // The shared view model is made here, with this activity's factory, before the fragments
        // look it up in the activity's store.
        vm.countdownSeconds()
        val host = NavHostFragment.create(R.xml.nav_verify)
        supportFragmentManager.beginTransaction()
            .replace(R.id.verify_nav_host, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
    }

    companion object {
        /**
         * Builds a plain explicit intent without FLAG_ACTIVITY_NEW_TASK, so context should be an
         * Activity.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, VerifyActivity::class.java))
        }
    }
}
