/*
 * The start screen, driven by AppStartViewModel's two event streams. onCreatePage subscribes to
 * navEvent and dialog, then starts the update check. A dialog event shows the version dialog:
 * confirming starts UpdateManager, and cancelling goes back to the view model. navEvent either
 * moves on, quits, or sends a failed download to the browser before quitting. Moving on picks
 * login or main from the stored token.
 */
package cn.com.daltator.consultanttool.module.appstart

import android.content.Intent
import android.net.Uri
import cn.com.daltator.consultanttool.R
import cn.com.daltator.consultanttool.module.appstart.di.DaggerAppStartComponent
import cn.com.daltator.consultanttool.module.login.login.LoginActivity
import cn.com.daltator.consultanttool.module.main.MainActivity
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.lib_common.init.ActivityStack
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.libconsultanttool.api.bean.Version
import cn.com.daltator.libconsultanttool.base.BaseConsultantActivity
import cn.com.daltator.libconsultanttool.ext.EventObserver
import cn.com.daltator.libconsultanttool.ext.showVersionDialog
import cn.com.daltator.libconsultanttool.update.UpdateManager
import cn.com.daltator.libmvvm.base.bmViewModels
import cn.com.daltator.libmvvm.core.di.AppComponent
import cn.com.daltator.libpage.page.pagedefault.DefaultPageCallBack
import cn.com.daltator.libpage.page.template.PageViews
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 启动页：检查新版本，至少停留 1 秒，然后按是否已登录进入首页或登录页
 */
@Route(path = "/app/AppStartActivity")
class AppStartActivity : BaseConsultantActivity<PageViews, DefaultPageCallBack>() {

    /**
     * Outcomes the view model reports: ACTION_FINAL moves on, CANCEL_DOWNLOAD quits the app, and
     * FAIL_DOWNLOAD falls back to a browser download, then quits.
     */
    enum class NavEvent {
        ACTION_FINAL, CANCEL_DOWNLOAD, FAIL_DOWNLOAD
    }

    private val vm: AppStartViewModel by bmViewModels { viewModelFactory }

    /** 最近一次提示的新版本，下载失败时用浏览器打开它的下载地址 */
    private var offeredVersion: Version? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Injection goes through MainRepoComponent.get(), so the application's onCreate must
        // already have run.
        DaggerAppStartComponent.builder().setRepoComponent(MainRepoComponent.get()).build().inject(this)
    }

    override fun newPageCallBack(): DefaultPageCallBack = object : DefaultPageCallBack() {
        override var titleLayoutId: Int? = 0
    }

    override fun contentLayout(): Int? = R.layout.activity_appstart

    override fun onCreatePage() {
        vm.navEvent.observe(this, EventObserver {
            when (it) {
                NavEvent.ACTION_FINAL -> gotoNext()
                // Finishes every activity in ActivityStack, closing the app rather than only this
                // page.
                NavEvent.CANCEL_DOWNLOAD -> ActivityStack.finishAll()
                NavEvent.FAIL_DOWNLOAD -> {
                    // Nothing is opened when no version was offered or it has no download URL; the
                    // app quits either way.
                    offeredVersion?.download?.let { url ->
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                    ActivityStack.finishAll()
                }
            }
        })
        vm.dialog.observe(this, EventObserver { version ->
            offeredVersion = version
            showVersionDialog(version, { vm.cancelUpdate(version) }) {
                // A null version name or URL is passed as an empty string.
                UpdateManager(this, version.version ?: "", vm.listener).download(version.download ?: "")
            }
        })
        vm.beRelatedToUpdate()
    }

    private fun gotoNext() {
        // Null and empty tokens both count as logged out.
        if (ClientStateManager.getToken().isNullOrEmpty()) {
            // Copies this activity's intent extras into the next screen's intent, so launch data
            // passes through.
            LoginActivity.startWithIntent(this, Intent().putExtras(intent))
        } else {
            MainActivity.startWithIntent(this, Intent().putExtras(intent))
        }
        // Finished so that Back from the next screen does not return here.
        finish()
    }
}
