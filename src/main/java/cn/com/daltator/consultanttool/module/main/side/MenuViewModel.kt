/*
 * Backs a side menu screen by exposing LiveData that the view observes: layout sizes, the current
 * version name, the cache size, and one-shot Event values that name a navigation target or dialog
 * to show. A version check fetches the latest version through the repository, keeps the result and
 * either posts a Version to dialog or shows a toast. The update listener reads that kept result,
 * so a forced-update cancel only emits after a check has succeeded. Cache clearing and logout run
 * in viewModelScope and report back through loading state, toasts and LiveData.
 */
package cn.com.daltator.consultanttool.module.main.side

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.daltator.consultanttool.BuildConfig
import cn.com.daltator.consultanttool.R
import cn.com.daltator.consultanttool.repo.data.RequestLogout
import cn.com.daltator.consultanttool.repo.data.RequestVersion
import cn.com.daltator.consultanttool.repo.data.ResultGetLatestVersion
import cn.com.daltator.consultanttool.repo.auth.UserApi
import cn.com.daltator.lib_common.init.ActivityStack
import cn.com.daltator.lib_common.util.FileUtil
import cn.com.daltator.lib_common.util.UiUtil
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.libconsultanttool.api.bean.Version
import cn.com.daltator.libconsultanttool.ext.Event
import cn.com.daltator.libconsultanttool.ext.chainRequest
import cn.com.daltator.libconsultanttool.update.UpdateManager.UpdateListener
import cn.com.daltator.libmvvm.base.BaseViewModel
import cn.com.daltator.libpage.loading.LoadingState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MenuViewModel @Inject constructor(
    private val repository: UserApi
) : BaseViewModel() {
    val statusBarHeight = MutableLiveData<Int>()
    val cardMarginTop = MutableLiveData<Int>()

    /**
     * navigator, dialogEvent and navEvent each carry a string key wrapped in Event, so the
     * observer can tell one request from another on a shared stream.
     */
    val navigator = MutableLiveData<Event<String>>()
    val curVersion = MutableLiveData<String>(BuildConfig.VERSION_NAME)
    /**
     * Computed once, on the calling thread, when the ViewModel is built; later refreshes go
     * through getCacheSize on the IO dispatcher.
     */
    val cacheSize = MutableLiveData<String?>(FileUtil.getCacheSize())
    val dialogEvent = MutableLiveData<Event<String>>()
    val navEvent = MutableLiveData<Event<String>>()
    val dialog = MutableLiveData<Event<Version>>()

    private var isUpdate = false
    private var latestVersion: ResultGetLatestVersion? = null

    /**
     * Handed to the update flow, which calls back into these methods; each one resets isUpdate
     * first.
     */
    val listener: UpdateListener = object : UpdateListener {
        override fun onDownloadError(url: String) {
            isUpdate = false
            try {
                // Setting a LiveData value off the main thread throws, so a failure here falls
                // back to a toast and the cancel path.
                navEvent.value = Event("FAIL_DOWNLOAD")
            } catch (e: Exception) {
                e.printStackTrace()
                UiUtil.showShortToast(R.string.lib_consultant_tool_new_version_error)
                onDownloadCancel(url)
            }
        }

        override fun onForceExit() {
            super.onForceExit()
            isUpdate = false
            // Runs after the parent callback and closes every activity tracked by ActivityStack.
            ActivityStack.finishAll()
        }

        override fun onDownloadCancel(url: String) {
            isUpdate = false
            // Reached directly and from onInstallError and the catch in onDownloadError.
            // latestVersion stays null until a check succeeds, so before that nothing is emitted.
            latestVersion?.takeIf { it.data?.appVersion?.isMustUpdate == true }?.let {
                // 强制更新时取消下载
                navEvent.value = Event("CANCEL_DOWNLOAD")
            }
        }

        override fun onInstallError(url: String, filePath: String) {
            isUpdate = false
            UiUtil.showShortToast("无法安装apk，请手动下载新版本安装！")
            // Install failure goes through the cancel path, so a mandatory update still emits
            // CANCEL_DOWNLOAD.
            onDownloadCancel(url)
        }
    }

    private fun showUpdateDialog(version: Version) {
        dialog.value = Event(version)
    }

    fun changedPwd() {
        navigator.value = Event("CHANGE_PWD")
    }

    fun checkUpdate() {
        viewModelScope.launch {
            // A null result from chainRequest skips the whole block, with no toast.
            chainRequest {
                repository.getLastVersion(RequestVersion())
            }?.run {
                // Stored so onDownloadCancel can later read isMustUpdate from the same result.
                latestVersion = this
                timestamp = SystemClock.elapsedRealtime()
                if (data?.appVersion != null) {
                    // The non-null check on the line above is what lets this read use the not-null
                    // assertion.
                    val version = data?.appVersion!!
                    // The dialog is posted only when compareTo returns a positive value against
                    // the current version name; zero or negative ends in the up-to-date toast.
                    if (version.compareTo(curVersion.value) > 0) {
                        showUpdateDialog(version)
                    } else {
                        UiUtil.showShortToast("当前已经是最新版本")
                    }
                } else {
                    UiUtil.showShortToast("当前已经是最新版本")
                }
            }

        }
    }


    fun clearMemory() {
        viewModelScope.launch {
            // Show and Dismiss surround the try/catch, so the loading indicator is hidden after
            // either toast.
            loadingStateLiveData.value = LoadingState.Show
            try {
                FileUtil.clearBlueMoonCacheSize()
                UiUtil.showShortToast("清除成功")
            } catch (e: Exception) {
                UiUtil.showShortToast("清除失败")
            }
            loadingStateLiveData.value = LoadingState.Dismiss
            // The size is read again after clearing, so the shown value reflects what is left.
            cacheSize.value = getCacheSize()
        }
    }

    /**
     * The suspend call moves the size read to the IO dispatcher and resumes on the caller's
     * context with the result.
     */
    private suspend fun getCacheSize(): String? = withContext(Dispatchers.IO) {
        FileUtil.getCacheSize()
    }

    fun logout() {
        viewModelScope.launch {
            chainRequest {
                repository.logout(RequestLogout())
            }
            // Local client state is cleared and navigation happens whatever result chainRequest
            // returns.
            ClientStateManager.clear()
            navigator.value = Event("logout")
        }
    }

    fun logoutTips() {
        dialogEvent.value = Event("SHOW_LOGOUT_DIALOG")
    }

    fun showClearMemoryDialog() {
        dialogEvent.value = Event("SHOW_CLEAR_MEMORY_DIALOG")
    }
}
