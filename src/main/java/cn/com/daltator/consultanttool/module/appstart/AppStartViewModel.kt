/*
 * Decides on the start screen whether to show an update prompt or move on. beRelatedToUpdate is
 * the entry point: it reuses a version result fetched less than two hours earlier, or asks the
 * server through checkUpdate, whose handleSuccess stores the result with a timestamp. A version
 * above the installed one goes out through dialog; otherwise gotoNextActivity posts ACTION_FINAL
 * no sooner than one second after the start. The isUpdate flag blocks re-entry until actionFinal,
 * cancelUpdate or a listener callback clears it.
 */
package cn.com.daltator.consultanttool.module.appstart

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.daltator.consultanttool.BuildConfig
import cn.com.daltator.consultanttool.R
import cn.com.daltator.consultanttool.repo.data.RequestVersion
import cn.com.daltator.consultanttool.repo.data.ResultGetLatestVersion
import cn.com.daltator.consultanttool.repo.auth.UserApi
import cn.com.daltator.lib_common.init.ActivityStack
import cn.com.daltator.lib_common.util.UiUtil
import cn.com.daltator.libconsultanttool.api.bean.Version
import cn.com.daltator.libconsultanttool.ext.Event
import cn.com.daltator.libconsultanttool.ext.chainRequest
import cn.com.daltator.libconsultanttool.update.UpdateManager
import cn.com.daltator.libmvvm.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppStartViewModel @Inject constructor(
    private val repository: UserApi
) : BaseViewModel() {

    /**
     * Set in beRelatedToUpdate and read by gotoNextActivity to enforce the one-second minimum.
     */
    private var startTime: Long = 0//开始时间
    /**
     * Re-entry guard for beRelatedToUpdate; every exit path resets it.
     */
    private var isUpdate = false//升级中
    /**
     * Cached server result, reused by beRelatedToUpdate while its timestamp is under two hours
     * old.
     */
    private var resultGetLatestVersion: ResultGetLatestVersion? = null//版本信息

    val navEvent = MutableLiveData<Event<AppStartActivity.NavEvent>>()
    //弹窗更新提示
    val dialog = MutableLiveData<Event<Version>>()
    //升级弹窗相关
    val listener: UpdateManager.UpdateListener = object : UpdateManager.UpdateListener {
        //下载失败
        override fun onDownloadError(url: String) {
            isUpdate = false
            // If posting the event throws, a toast is shown and the cancel path runs instead.
            try {
                navEvent.value = Event(AppStartActivity.NavEvent.FAIL_DOWNLOAD)
            } catch (e: Exception) {
                e.printStackTrace()
                UiUtil.showShortToast(R.string.lib_consultant_tool_new_version_error)
                onDownloadCancel(url)
            }
        }

        //取消下载和强制退出
        override fun onForceExit() {
            super.onForceExit()
            isUpdate = false
            ActivityStack.finishAll()
        }

        //取消下载
        override fun onDownloadCancel(url: String) {
            isUpdate = false
            // With no stored version, the update counts as optional and startup goes on.
            val appVersion = resultGetLatestVersion?.data?.appVersion
            //强制更新，取消时 关闭应用
            if (appVersion != null && appVersion.isMustUpdate) navEvent.value =
                Event(AppStartActivity.NavEvent.CANCEL_DOWNLOAD) else gotoNextActivity()
        }

        override fun onInstallError(url: String, filePath: String) {
            isUpdate = false
            UiUtil.showShortToast(R.string.new_version_install_error)
            onDownloadCancel(url)
        }
    }

    /**
     * 处理事件，跳转或者关闭页面
     */
    private fun actionFinal() {
        isUpdate = false
        navEvent.value = Event(AppStartActivity.NavEvent.ACTION_FINAL)
    }

    /**
     * 查询新版本
     */
    private fun checkUpdate() {
        viewModelScope.launch {
            // onFailure already moves on, so a null result needs no further handling here.
            val data = this@AppStartViewModel.chainRequest(
                showLoading = false,
                showError = false,
                onFailure = { gotoNextActivity() }
            ) { repository.getLastVersion(RequestVersion()) }
            if (data != null) handleSuccess(data)
        }
    }


    /**
     * 1S延迟判断，处理事件
     */
    private fun gotoNextActivity() {
        // For example, if 300 ms have passed since startTime, ACTION_FINAL is posted after another
        // 700 ms.
        val old = SystemClock.elapsedRealtime() - startTime
        if (old < 1000)
            viewModelScope.launch {
                delay(1000 - old)

                actionFinal()
            }
        else actionFinal()
    }

    /**
     * 处理查询到新版本结果
     */
    private fun handleSuccess(t: ResultGetLatestVersion?) {
        resultGetLatestVersion = t
        // Uses the elapsed-time clock, the same one as the two-hour freshness check in
        // beRelatedToUpdate.
        resultGetLatestVersion?.timestamp = SystemClock.elapsedRealtime()
        val appVersion: Version? = resultGetLatestVersion?.data?.appVersion
        // Only a version above the installed one prompts. Anything else proceeds.
        if (appVersion != null && appVersion > BuildConfig.VERSION_NAME) showUpdateDialog(appVersion) else gotoNextActivity()
    }

    /**
     * 弹窗更新提示信息
     */
    private fun showUpdateDialog(version: Version) {
        dialog.value = Event(version)
    }

    /**
     * 检查更新后跳转
     */
    fun beRelatedToUpdate() {
        if (isUpdate) return
        isUpdate = true
        // Reset on every entry, so the one-second wait counts from this call.
        startTime = SystemClock.elapsedRealtime()
        //查询成功，并且在2小时内
        val timestamp: Long = 7200000//2 * 60 * 60 * 1000
        val appVersion: Version? = resultGetLatestVersion?.data?.appVersion
        val myVersion = resultGetLatestVersion
        // A result fetched three hours ago fails this check and triggers a fresh query.
        if (myVersion != null && appVersion != null &&
            SystemClock.elapsedRealtime() - myVersion.timestamp < timestamp) {
            //查询的版本最新
            //查询的版本最新&强制更新
            if (appVersion > BuildConfig.VERSION_NAME && appVersion.isMustUpdate) {
                showUpdateDialog(appVersion)
            } else gotoNextActivity()
        } else checkUpdate()
    }

    /**
     * 取消更新后的操作
     */
    fun cancelUpdate(version: Version) {
        isUpdate = false
        // Declining a forced update closes every activity rather than continuing.
        if (version.isMustUpdate) {
            ActivityStack.finishAll()
        } else gotoNextActivity()
    }

}
