/*
 * Hosts web pages in a BaseWebActivity2 subclass and connects the page's native requests to app
 * features. It supplies app name, tokens, ids and title colors from ClientStateManager and
 * resources, opens pages and routes through ARouter, and handles image capture, QR scanning,
 * location, sharing, WeChat mini programs, downloads and a camera-gated file chooser. Results go
 * back to the page by the callback name the page sent, mostly through CommonUtils.callJsWithFlag
 * and for location through sendResult. The isReceived flag ties startDownload, onDownloadFinish
 * and onStop together, and wxMiniHelper is created on first mini-program use and then reused.
 */
package cn.com.daltator.libconsultanttool.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import bluemoon.com.lib_x5.base.BaseWebActivity
import bluemoon.com.lib_x5.base.BaseWebActivity2
import bluemoon.com.lib_x5.bean.BaseParam
import bluemoon.com.lib_x5.bean.JumpItem
import bluemoon.com.lib_x5.bean.LocationParam
import bluemoon.com.lib_x5.bean.ShareItem
import bluemoon.com.lib_x5.bean.TitleStyle
import bluemoon.com.lib_x5.bean.WorkOrderItem
import bluemoon.com.lib_x5.statusbar.CommonUtils
import bluemoon.com.lib_x5.statusbar.ViewUtils
import cn.com.daltator.lib_common.util.FileUtil
import cn.com.daltator.lib_common.util.UiUtil
import cn.com.daltator.lib_mini.MiniShareUtils
import cn.com.daltator.lib_mini.WXMiniHelper
import cn.com.daltator.lib_mini.WXMiniItem
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.libconsultanttool.R
import cn.com.daltator.libconsultanttool.arouter.RoutePaths
import cn.com.daltator.libconsultanttool.ext.showAlertDialog
import cn.com.daltator.libconsultanttool.ext.showLogoutDialog
import cn.com.daltator.libconsultanttool.util.PictureSelectUtil
import cn.com.daltator.libconsultanttool.util.ShareUtil
import com.daltator.lib_qrcode.utils.QrScanHelper
import com.daltator.umengshare.ShareModel
import com.daltator.umengshare.ShareStatusListener
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File

class WebViewActivity : BaseWebActivity2() {

    /**
     * Set by startDownload and cleared in onStop; while false, onDownloadFinish returns early, so
     * a download that finishes after the activity stops gets no base handling and no toast.
     */
    private var isReceived = false   //是否处理下载完成

    companion object {
        /**
         * Delegates to BaseWebActivity.start with null for both extra arguments and this class as
         * the target, so the page opens in a WebViewActivity.
         */
        fun start(context: Context?, url: String?, title: String? = null) {
            BaseWebActivity.start(
                context, url, title
                , null
                , null, WebViewActivity::class.java
            )
        }

        /**
         * Same as start, but passes workOrderItem in the fifth argument position.
         */
        fun startWithWorkOrder(context: Context?, url: String?, title: String? = null, workOrderItem: WorkOrderItem?) {
            BaseWebActivity.start(
                context, url, title
                , null
                , workOrderItem, WebViewActivity::class.java
            )
        }
    }


    override fun getAppName(): String? {
        // Always yields "consultanttool", the lowercase of the literal.
        return "consultantTool".lowercase()
    }

    /**
     * Fetched from ClientStateManager at each call rather than stored in this activity; getToken
     * and getCuid do the same.
     */
    override fun getDeviceToken(): String? {
        return ClientStateManager.getClientId()
    }


    override fun getToken(): String? {
        return ClientStateManager.getToken()
    }

    override fun getWxAppId(): String? {
        // This value is passed to WXMiniHelper when opening or sharing a mini program below.
        return "YOUR_WX_APP_ID"
    }

    override fun getCuid(): String? {
        return ClientStateManager.getAppId()
    }

    override fun preCreate() {
        super.preCreate()
    }



    override fun getTitleStyle(): TitleStyle? {
        // Uses the same title color resource for the first two arguments and 0 for the last.
        return TitleStyle(
            UiUtil.getColor2(R.color.lib_consultant_tool_title),
            UiUtil.getColor2(R.color.lib_consultant_tool_title),
            UiUtil.getColor2(R.color.lib_consultant_tool_color_303338),
            0
        )
    }

    override fun startLogin(requestCode: Int) {
        // Passes requestCode so the login screen's result comes back to this activity.
        ARouter.getInstance().build(RoutePaths.loginActivityPath).navigation(this, requestCode)
    }

    override fun jump(item: JumpItem?) {
        val postcard = ARouter.getInstance().build(item?.path)
        // Each entry of item.params becomes a string extra on the postcard before it navigates
        // from this activity.
        item?.params?.forEach { (key, value) -> postcard.withString(key, value) }
        postcard.navigation(this)
    }



    override fun onTitleReceived(view: WebView?, title: String?) {
        // 标题为网址时不更新标题
        if (title != null && !title.startsWith("http://") && !title.startsWith("https://")) {
            super.onTitleReceived(view, title)
        }
    }


    override fun scanFeedback(view: WebView?, isSuccess: Boolean, isClose:Boolean, callback: String?) {
    }

    override fun voiceReminder(view: WebView?, content: String?, callback: String?) {
    }

    override fun getInvoice(view: WebView?, config: String?, callback: String?) {
    }

    override fun openIntention(view: WebView?, code: String?, columnCode: String?, pageCode: String?, callback: String?) {
    }

    override fun startIdentifyAsset(requestCode: Int) {
    }

    override fun startIdentifyIdCard(isFront: Boolean, requestCode: Int) {
    }

    /**
     * 定位权限已授予：回传系统最近一次的位置
     */
    @SuppressLint("MissingPermission")
    override fun requestLocation() {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Takes the cached fix of every enabled provider, drops providers without one and keeps
        // the newest by time; with a gps fix at time 1000 and a network fix at 2000, the network
        // fix wins.
        val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        val param = LocationParam()
        // No enabled provider has a cached fix, so the page gets a failure result with a message
        // instead of coordinates.
        if (location == null) {
            param.setResult(false, "未能获取位置")
        } else {
            param.gpsLongitude = location.longitude
            param.gpsLatitude = location.latitude
            param.gpsHeight = location.altitude
            param.gpsType = location.provider
            param.setResult(true)
        }
        // Sends the result to the callback name held in locationCallback.
        sendResult(locationCallback, param)
    }


    override fun openMapNavigation(view: WebView?, gpsLongitude: Float, gpsLatitude: Float, placeName: String?, address: String?, callback: String?) {

    }

    override fun setToken(view: WebView?, token: String?, callbackName: String?) {
    }


    override fun openWebPage(url: String?, title: String?, isFull: Boolean, titleStyle: TitleStyle?) {
        // Opens the requested page in a new WebViewActivity, passing on isFull and titleStyle.
        BaseWebActivity.launch(
            this, url, title, isFull, titleStyle
            , null
            , null, WebViewActivity::class.java
        )
    }

    override fun startImageCapture(requestCode: Int) {
        // The listener passed here has an empty onSelected; the chosen path is read from the
        // result Intent in parseCameraUri.
        PictureSelectUtil.selectImages(this, false, 0, false, false, 0, 0, null, ResultCallback(), requestCode)
    }

    override fun parseUserResult(data: Intent?): String? {
        return null
    }

    override fun parseUploadResult(data: Intent?): String? {
        return null
    }

    override fun parseBaseResult(data: Intent?): BaseParam? {
        return null
    }

    override fun parseMediaResult(data: Intent?, isFront: Boolean): String? {
        return null
    }

    override fun parseCameraUri(requestCode: Int, data: Intent?): Uri? {
        val result = PictureSelectUtil.getResults(data)
        // Only the first path is used when several come back; a null or empty result returns null.
        if (result != null && result.isNotEmpty()) {
            return Uri.fromFile(File(result[0]))
        }
        return null
    }

    override fun parseGalleryUri(requestCode: Int, data: Intent?): Uri? {
        return null
    }

    override fun parseFileUri(requestCode: Int, data: Intent?): Uri? {
        return null
    }

    override fun startFileChooser(chooseRequestCode: Int, takeRequestCode: Int) {
    }

    override fun startCameraScanner(title: String?, isContinue: Boolean, isScanner: Boolean, btnText: String?, requestCode: Int) {
        // Only requestCode is passed on; title, isContinue, isScanner and btnText are not used
        // here.
        QrScanHelper.startCaptureActivity(this, requestCode)
    }

    override fun startPageForResult(view: WebView?, data: String?, event: String?, requestCode: Int) {
    }

    override fun startDownload(url: String?, fileName: String?, mimetype: String?, isOpen: Boolean, callbackName: String?) {
        // Set before calling super so that onDownloadFinish reacts to this download.
        isReceived = true
        super.startDownload(url, fileName, mimetype, isOpen, callbackName)
    }

    override fun startIdentifyBankCard(requestCode: Int) {
    }

    override fun startSpeechRecognizer(requestCode: Int) {
    }

    override fun performShare(shareItem: ShareItem, callbackName: String?) {
        // The share outcome becomes a flag for the page: onResult sends true, onCancel and onError
        // send false, and onStart sends nothing.
        ShareUtil.shareItem(this, shareItem, object : ShareStatusListener {
            override fun onStart(media: SHARE_MEDIA?, type: String?, item: ShareModel?) {
                // do nothing
            }

            override fun onResult(media: SHARE_MEDIA?, type: String?, item: ShareModel?) {
                CommonUtils.callJsWithFlag(webView, callbackName, true)
            }

            override fun onCancel(media: SHARE_MEDIA?, type: String?, item: ShareModel?) {
                CommonUtils.callJsWithFlag(webView, callbackName, false)
            }

            override fun onError(media: SHARE_MEDIA?, type: String?, item: ShareModel?, error: String?) {
                CommonUtils.callJsWithFlag(webView, callbackName, false)
            }
        })
    }

    override fun toast(content: String?, milliSec: String?, callback: String?) {
        // Only content is used; milliSec is ignored and the callback is never invoked.
        UiUtil.showShortToast(content)
    }

    override fun onDownloadFinish(downloadId: Long, url: String?, isSuccess: Boolean) {
        if (!isReceived) {
            return
        }
        // The base handling runs before the success or failure toast.
        super.onDownloadFinish(downloadId, url, isSuccess)
        ViewUtils.showToast(this, if (isSuccess) "下载成功" else "下载失败")
    }

    override fun onDownloadStarted(downloadId: Long, url: String?, path: String?) {
        super.onDownloadStarted(downloadId, url, path)
        // The start toast is shown after the base has handled the start.
        UiUtil.showShortToast("开始下载")
    }

    override fun getDownloadDir(): String? {
        // Downloads go to the directory given by FileUtil.pathDown.
        return FileUtil.pathDown
    }

    override fun onStop() {
        super.onStop()
        // Clearing the flag here means finish events arriving after the activity stops are
        // ignored.
        isReceived = false
    }


    override fun openMiniProgram(
        view: WebView?,
        type: String,
        miniprogramType: Int,
        userName: String?,
        path: String?,
        webpageUrl: String?,
        title: String?,
        description: String?,
        thumbUrl: String?,
        callback: String?
    ) {
        // Without WeChat installed, a toast is shown and the method returns without calling the
        // page's callback.
        if (!CommonUtils.isWeixinInstalled(this)) {
            ViewUtils.showToast(this, R.string.not_found_weixin)
            return
        }
        // Created once on first use and then reused by later open and share requests.
        if (wxMiniHelper == null) {
            wxMiniHelper = WXMiniHelper(this)
        }

        // "open" answers the page at once with the helper's flag, "share" answers later after the
        // thumbnail loads, and any other type does nothing and never calls back.
        if ("open" == type) {
            val flag = wxMiniHelper.openMiniProgram(WXMiniItem(miniprogramType, userName, path), getWxAppId())
            CommonUtils.callJsWithFlag(view, callback, flag)
        } else if ("share" == type) {
            val miniItem = WXMiniItem(miniprogramType, userName, path, webpageUrl, title, description, thumbUrl)
            //下载缩略图后再分享
            Glide.with(this).load(miniItem.thumbUrl).downloadOnly(object : SimpleTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    // Glide's downloadOnly gives a local file, and its bytes become the mini
                    // program's thumbnail data before the share starts.
                    miniItem.bytes = MiniShareUtils.readFileBytes(resource)
                    wxMiniHelper.shareMiniProgram(miniItem, getWxAppId()) { flag2 ->
                        CommonUtils.callJsWithFlag(view, callback, flag2)
                    }
                }

                // When the thumbnail cannot be loaded, only a toast is shown and the page's
                // callback is not called.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    UiUtil.showShortToast(R.string.mini_share_fail)
                }
            })
        }
    }


    override fun logout(view: WebView?, callbackName: String?) {
        // Shows the logout dialog; callbackName is not used.
        showLogoutDialog(this)
    }

    override fun showFileChooser(uploadMsg: ValueCallback<Uri>?, filePathCallback: ValueCallback<Array<Uri>>?) {
        // Camera permission is requested before the base file chooser is shown.
        XXPermissions.with(this)
            .permission("android.permission.CAMERA")
            .request(object : OnPermission {
                override fun hasPermission(granted: MutableList<String>, all: Boolean) {
                    // Granted: hands both callbacks to the base chooser unchanged.
                    super@WebViewActivity.showFileChooser(uploadMsg, filePathCallback)
                }

                override fun noPermission(denied: MutableList<String>, quick: Boolean) {
                    // Denied: both callbacks get null, which ends the pending file request empty
                    // so the page is not left waiting.
                    uploadMsg?.onReceiveValue(null)
                    filePathCallback?.onReceiveValue(null)


                    // The dialog's settings button opens this app's permission settings so the
                    // user can grant the permission there.
                    showAlertDialog(this@WebViewActivity, "为保证应用正常使用，请开启相应权限", null, null, "去设置", null, null, null
                    ) {
                        XXPermissions.gotoPermissionSettings(this@WebViewActivity)
                    }
                }
            })
    }
}
