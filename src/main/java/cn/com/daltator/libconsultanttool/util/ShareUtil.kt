/*
 * Builds a share model for a link and opens a ShareBoard with it. Both entry points append the
 * client's account parameter to the URL and fall back to the title when the description is empty.
 * They also cut the description to 17 characters plus an ellipsis and load the share image, using
 * the launcher icon if loading fails. shareItem also limits the board to WeChat, WeChat Moments
 * and Sina, forwarding the item's share type, user name, path and status listener.
 */
package cn.com.daltator.libconsultanttool.util

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import bluemoon.com.lib_x5.bean.ShareItem
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.libconsultanttool.R
import com.daltator.umengshare.ShareBoard
import com.daltator.umengshare.ShareModel
import com.daltator.umengshare.ShareStatusListener
import com.daltator.umengshare.util.ShareImages
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

object ShareUtil {

    /**
     * 构造出Share所需的参数
     * @param context 当前上下文
     * @param title 分享的标题
     * @param description 分享的描述
     * @param picUrl 分享的图片url
     * @param shareUrl 分享的链接
     */
    @JvmStatic
    fun shareLink(
        context: Activity,
        title: String?,
        description: String?,
        picUrl: String,
        shareUrl: String
    ) {
        var newDescription = description
        val newShareUrl = appendAccount(shareUrl)
        if (TextUtils.isEmpty(description)) {
            newDescription = title
        }
        // Applied after the title fallback, so a long title used as the description is shortened
        // too.
        newDescription = ellipsize(newDescription, 17)
        val image = loadShareImage(context, picUrl)
        val board = ShareBoard(context)
        val shareModel = ShareModel(
            image, newShareUrl,
            title,
            newDescription
        )
        board.setShareModel(shareModel).open2()
    }

    @JvmStatic
    fun shareItem(context: Activity, shareItem: ShareItem, statusListener: ShareStatusListener?) {
        val newShareUrl = appendAccount(shareItem.url)
        var newDescription = shareItem.describe
        if (TextUtils.isEmpty(shareItem.describe)) {
            newDescription = shareItem.title
        }
        newDescription = ellipsize(newDescription, 17)
        val image = loadShareImage(context, shareItem.icon)
        val board = ShareBoard(context)
        val shareModel = ShareModel(
            shareItem.shareType,
            image,
            newShareUrl,
            shareItem.title,
            newDescription,
            shareItem.userName, shareItem.path
        )
        // Only these three platforms are shown. The status listener may be null.
        board.setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
            .setShareModel(shareModel)
            .setStatusListener(statusListener)
            .open2()
    }

    private fun appendAccount(shareUrl: String): String {
        var newShareUrl = shareUrl
        try {
            var flag = "?"
            // A ? after the first character switches the separator to &. For example, page?x=1
            // becomes page?x=1&account= followed by clientIdentify, while a URL without ? gets
            // ?account= instead. On an exception, the original URL is returned unchanged.
            if (shareUrl.indexOf('?') > 0) {
                flag = "&"
            }
            newShareUrl = StringBuilder().append(shareUrl).append(flag).append("account=")
                .append(ClientStateManager.clientIdentify).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return newShareUrl
    }

    /**
     * 把字符串截成指定长度,并在后面使用省略号
     * @param src 需要处理的字符串
     * @param length 保留多少个字符
     * @return 处理结果
     */
    private fun ellipsize(src: String?, length: Int): String? {
        var dst = src
        // A 20-character input with length 17 yields the first 17 characters plus three dots, 20
        // characters in total. Input of 17 or fewer characters, or null, is returned as is.
        if (src != null && src.length > length) {
            dst = src.substring(0, length)
            dst += "..."
        }
        return dst
    }

    private fun loadShareImage(context: Context, imgUrl: String): UMImage {
        // A null from createImage falls back to the launcher icon resource, so the board always
        // receives an image.
        return ShareImages.createImage(context, imgUrl)
            ?: UMImage(context, R.mipmap.ic_launcher)
    }
}
