/*
 * Runs the side menu: binds a fragment-scoped MenuViewModel and the activity-scoped MainViewModel
 * to the layout, seeds cache size and card margin, then reacts to four event streams from
 * MenuViewModel. Navigation events either forward logout to the activity or open password change
 * for a result. Dialog events show confirmations that call back into the view model, and version
 * events show the update dialog. Download outcomes either force the update prompt again or open
 * the download URL. mVersion is shared state written by showUpdateDialog and read by the download
 * paths, so a version dialog must come first.
 */
package cn.com.daltator.consultanttool.module.main.side

import android.Manifest
import android.app.Activity
import android.content.Intent
import bluemoon.com.lib_x5.statusbar.CommonUtils
import cn.com.daltator.consultanttool.R
import cn.com.daltator.consultanttool.databinding.FragmentMenuBinding
import cn.com.daltator.consultanttool.g.CacheSizeHelper
import cn.com.daltator.consultanttool.module.login.changepwd.ChangePwdActivity
import cn.com.daltator.consultanttool.module.main.MainActivity
import cn.com.daltator.consultanttool.module.main.MainViewModel
import cn.com.daltator.consultanttool.module.main.side.injection.DaggerMenuComponent
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.lib_common.init.ActivityStack
import cn.com.daltator.lib_common.util.ScreenUtil
import cn.com.daltator.libconsultanttool.api.bean.Version
import cn.com.daltator.libconsultanttool.aspectj.permissions.NeedPermissions
import cn.com.daltator.libconsultanttool.base.BaseConsultantToolFragment
import cn.com.daltator.libconsultanttool.ext.AlertType
import cn.com.daltator.libconsultanttool.ext.Event
import cn.com.daltator.libconsultanttool.ext.EventObserver
import cn.com.daltator.libconsultanttool.ext.showAlertDialog
import cn.com.daltator.libconsultanttool.ext.showVersionDialog
import cn.com.daltator.libconsultanttool.update.UpdateManager
import cn.com.daltator.libmvvm.core.di.AppComponent
import cn.com.daltator.libmvvm.base.bmActivityViewModels
import cn.com.daltator.libmvvm.base.bmViewModels
import cn.com.daltator.libpage.page.template.BasePageTemplate
import cn.com.daltator.libpage.page.template.PageViews

class MenuFragment : BaseConsultantToolFragment<PageViews, BasePageTemplate>() {

    /**
     * Assigned only in showUpdateDialog; any read before that, such as a download event arriving
     * first, throws UninitializedPropertyAccessException.
     */
    private lateinit var mVersion: Version

    private val vm: MenuViewModel by bmViewModels { viewModelFactory }
    /**
     * This ViewModel is scoped to the activity, so closeDrawer values reach whatever observes it
     * there, not this fragment.
     */
    private val avm: MainViewModel by bmActivityViewModels()

    class MenuPageCallBack : BasePageTemplate() {

        override fun getToolbarId(): Int? = 0
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the menu component on the shared MainRepoComponent and ignores the appComponent
        // argument.
        DaggerMenuComponent.builder().repoComponent(MainRepoComponent.get()).build().inject(this)
    }

    override fun newPageCallBack(): BasePageTemplate {
        return MenuPageCallBack()
    }

    override fun contentLayout(): Int? {
        return R.layout.fragment_menu
    }

    override fun onCreatePage() {
        val binding = getBinding() as FragmentMenuBinding
        binding.menuViewModel = vm
        binding.mainViewModel = avm

        // Both values are set only while an activity is attached; otherwise they keep whatever the
        // view model already holds.
        activity?.let {
            vm.cacheSize.value = CacheSizeHelper.getCacheSize(it)
            vm.cardMarginTop.value = ScreenUtil.dipToPx(10F).toInt()
        }

        // Payloads are plain strings compared with the companion constants; unmatched values are
        // ignored.
        vm.navigator.observe(this, EventObserver {
            when (it) {
                EVENT_LOGOUT -> {
                    // Logout is handed to the activity through closeDrawer with the "LOGOUT"
                    // payload instead of being handled here.
                    avm.closeDrawer.value = Event(MainActivity.LOGOUT_EVENT)
                }
                EVENT_CHANGE_PWD -> {
                    // The outcome returns through onActivityResult under REQUEST_CHANGE_PWD.
                    ChangePwdActivity.startForResult(this, REQUEST_CHANGE_PWD)
                }
            }
        })
        vm.dialogEvent.observe(this, EventObserver { event ->
            when (event) {
                EVENT_SHOW_CLEAR_MEMORY_DIALOG -> {
                    showClearMemoryDialog()
                }
                EVENT_SHOW_LOGOUT_DIALOG -> {
                    showLogoutDialog()
                }
            }
        })
        vm.dialog.observe(this, EventObserver {
            showUpdateDialog(it)
        })

        // A cancelled download always leads to the forced-update prompt, whether or not the
        // version was marked mandatory. A failed one hands the download URL to an external opener,
        // with an empty string when it is null.
        vm.navEvent.observe(this, EventObserver {
            when (it) {
                "CANCEL_DOWNLOAD" -> {
                    mustUpdate()
                }
                "FAIL_DOWNLOAD" -> {
                    CommonUtils.openUrl(requireContext(), mVersion.download ?: "")
                }
            }

        })

    }

    /**
     * Cancelling finishes every activity in ActivityStack and confirming retries the download, so
     * this prompt cannot be dismissed while staying in the app.
     */
    private fun mustUpdate() {
        showAlertDialog(
            requireContext(),
            "必须更新才能继续使用",
            AlertType.LEVEL3,
            "稍后再说",
            "立即升级",
            onCancel = {
                ActivityStack.finishAll()
            }
        ) {
            updateCheck()
        }
    }

    /**
     * Skipped without a dialog when the fragment has no context.
     */
    private fun showClearMemoryDialog() {
        context?.let {
            showAlertDialog(
                it, "", AlertType.LEVEL3, getString(R.string.txt_cancel),
                getString(R.string.txt_ok), "请确认清除缓存"
            ) {
                vm.clearMemory()
            }
        }
    }

    private fun showLogoutDialog() {
        context?.let {
            // Confirming calls vm.logout, which in turn can emit EVENT_LOGOUT on the navigator
            // stream.
            showAlertDialog(
                it, "退出后需要重新登录", AlertType.LEVEL3,
                getString(R.string.txt_cancel),
                getString(R.string.txt_ok),
                "请确认退出"
            ) {
                vm.logout()
            }
        }
    }

    @NeedPermissions(
        permissions = [
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
            Manifest.permission.INTERNET]
    )
    /**
     * Null version or download fields become empty strings. Download results reach this fragment
     * only through vm.listener.
     */
    private fun updateCheck() {
        UpdateManager(
            requireContext(), mVersion.version ?: "", vm.listener
        ).download(mVersion.download ?: "")
    }

    private fun showUpdateDialog(version: Version) {
        // Stored before the dialog opens so later callbacks and download events read this version.
        mVersion = version
        // The first callback forces the update prompt only for mandatory versions; the second
        // starts the download.
        requireContext().showVersionDialog(mVersion, {
            if (mVersion.isMustUpdate) {
                mustUpdate()
            }
        }, { updateCheck() })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful password change closes the drawer; a cancelled one leaves it open.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CHANGE_PWD -> {
                    avm.closeDrawer.value =
                        Event(MainActivity.CLOSE_DRAWER_EVENT)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Event broadcast:Open Logout dialog
         */
        @JvmField
        val EVENT_SHOW_LOGOUT_DIALOG = "SHOW_LOGOUT_DIALOG"

        /**
         * Event broadcast:Open ClearCache dialog
         */
        @JvmField
        val EVENT_SHOW_CLEAR_MEMORY_DIALOG = "SHOW_CLEAR_MEMORY_DIALOG"


        /**
         * Event:Logout
         */
        @JvmField
        val EVENT_LOGOUT = "logout"

        /**
         * Matched in the navigator observer to launch password change.
         */
        @JvmField
        val EVENT_CHANGE_PWD = "CHANGE_PWD"
        /**
         * Paired with the requestCode check in onActivityResult.
         */
        const val REQUEST_CHANGE_PWD = 1
    }

}
