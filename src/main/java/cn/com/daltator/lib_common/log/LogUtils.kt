/*
 * Wraps Logger and android.util.Log behind two switches: showLog gates console output and
 * recordLog gates writing plain text to dated files. init sets both switches and Logger's default
 * tag, and it clears the log folder once the folder grows too large. The console methods skip null
 * input and pick Logger's formatted output or raw Log by a flag. logf appends on an IO coroutine,
 * but only while storage permission is held.
 */
package cn.com.daltator.lib_common.log

import android.util.Log

import cn.com.daltator.lib_common.init.InitProvider
import cn.com.daltator.lib_common.util.DateUtil
import cn.com.daltator.lib_common.util.FileUtil

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.orhanobut.logger.Logger

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * @description 日志打印工具
 */
object LogUtils {

    //默认打印tag
    const val DEFAULT_TAG: String = "DEFAULT_TAG"

    const val TAG_HTTP_RESPONSE = "HTTP_RESPONSE"

    const val TAG_HTTP_REQUEST = "HTTP_REQUEST"

    /**
     * 是否打印日志
     */
    var showLog: Boolean = false

    /**
     * 是否将日志记录到手机内存中便于排查问题
     */
    var recordLog: Boolean = false

    /**
     * 初始化
     */
    fun init(showLog: Boolean = false, recordLog: Boolean = false) {
        // Both flags start as false, so nothing is printed or recorded until init turns them on.
        this.showLog = showLog
        this.recordLog = recordLog
        //设置默认的tag
        Logger.init(DEFAULT_TAG).methodCount(5)

        val pathFile = File(FileUtil.pathLog)
        // Past 500 × 1024 × 1024 = 524,288,000 bytes the whole log path is cleared, and a missing
        // folder skips the check.
        if (pathFile.exists()) {
            //只控制文件夹大小，不控制文件数量
            if (FileUtil.getFolderSize(pathFile) > 500 * 1024 * 1024) {
                //当目录大小大于500MB时进行清理
                FileUtil.deleteFolderFile(FileUtil.pathLog)
            }
        }
    }

    /**
     * A null JSON string is skipped, and Logger.t applies the tag to this call only.
     */
    fun json(jsonStr: String?, tag: String? = DEFAULT_TAG) {
        if (showLog && jsonStr != null)
            Logger.t(tag).json(jsonStr)
    }

    fun logd(msg: String?, tag: String? = DEFAULT_TAG, isUseLoggerFormat: Boolean? = true) {
        if (showLog && msg != null) {
            // The flag is nullable, so only true selects Logger, while false or null fall back to
            // plain Log.
            if (isUseLoggerFormat == true)
                Logger.t(tag).d(msg)
            else
                Log.d(tag, msg)
        }
    }

    fun loge(msg: String?, tag: String? = DEFAULT_TAG, isUseLoggerFormat: Boolean? = true) {
        if (showLog && msg != null) {
            if (isUseLoggerFormat == true)
                Logger.t(tag).e(msg)
            else
                Log.e(tag, msg)
        }
    }

    /**
     * Only a null throwable is skipped here, and msg may be null or empty.
     */
    fun loge(
        throwable: Throwable?,
        msg: String? = "",
        tag: String? = DEFAULT_TAG,
        isUseLoggerFormat: Boolean? = true
    ) {
        if (showLog && throwable != null) {
            if (isUseLoggerFormat == true)
                Logger.t(tag).e(throwable, msg)
            else
                Log.e(tag, msg, throwable)
        }
    }

    /**
     * 字符串-不带格式化样式-输出到日志文件夹中-会根据日期生成不同的日志文件
     * 在协程中将字符串保存在手机内存中
     */
    fun logf(msg: String?) {
        if (!recordLog)
            return
        // Each call starts a new coroutine on the IO dispatcher and returns at once, so the order
        // of writes across calls is not guaranteed.
        MainScope().launch(Dispatchers.IO) {
            val dirName = FileUtil.pathLog
            val dirFile = File(dirName)
            // If FileUtil.init still leaves no folder, the second exists check drops the message.
            if (!dirFile.exists()) {
                //不存在则初始化
                FileUtil.init()
            }
            //日志存储的文件夹
            if (dirFile.exists()) {
                //文件
                val logFile = File(FileUtil.pathLog + "/" + DateUtil.formatDate(System.currentTimeMillis()) + ".txt")
                //权限判断
                val activity = InitProvider.appContext
                // Without storage permission the message is discarded, and no permission is
                // requested here.
                if (XXPermissions.isHasPermission(activity, Permission.Group.STORAGE)) {
                    try {
                        if (!logFile.exists()) {
                            logFile.createNewFile()
                        }
                        //写、追加方式
                        FileUtil.appendFile(logFile.absolutePath, msg)
                    } catch (e: Exception) {
                        // Write failures are only printed, never passed back to the caller.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 日志：提示信息
     * @param msg 消息
     */
    fun logi(msg: String?, tag: String? = DEFAULT_TAG, isUseLoggerFormat: Boolean? = true) {
        if (showLog && msg != null) {
            if (isUseLoggerFormat == true)
                Logger.t(tag).i(msg)
            else
                Log.i(tag, msg)
        }
    }

    /**
     * 日志：详细信息
     * @param msg 消息
     */
    fun logv(msg: String?, tag: String? = DEFAULT_TAG, isUseLoggerFormat: Boolean? = true) {
        if (showLog && msg != null) {
            if (isUseLoggerFormat == true)
                Logger.t(tag).v(msg)
            else
                Log.v(tag, msg)
        }
    }

    /**
     * 日志：警告信息
     * @param msg 消息
     */
    fun logw(msg: String?, tag: String? = DEFAULT_TAG, isUseLoggerFormat: Boolean? = true) {
        if (showLog && msg != null) {
            if (isUseLoggerFormat == true)
                Logger.t(tag).w(msg)
            else
                Log.w(tag, msg)
        }
    }
}
