/*
 * Downloads an update APK with OkHttp behind a non-cancelable progress dialog, then hands the file
 * to the system installer. download builds the request, shows the dialog and enqueues the call.
 * The callback streams the body into a versioned file on OkHttp's thread and posts every view
 * change and listener call to the main looper. Failures and cancels delete the partial file before
 * the listener is told.
 */
package cn.com.daltator.libconsultanttool.update

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import cn.com.daltator.lib_common.util.FileUtil
import cn.com.daltator.libconsultanttool.R
import cn.com.daltator.libconsultanttool.binding.DialogDownloadBinding
import cn.com.daltator.libconsultanttool.config.ConsultantConstants
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * 下载新版本安装包：显示进度框，下载到 FileUtil.pathDown，完成后交给系统安装器
 */
class UpdateManager(
    private val context: Context,
    private val versionName: String,
    private val listener: UpdateListener
) {
    interface UpdateListener {
        /** 下载失败 */
        fun onDownloadError(url: String) {}

        /** 用户取消下载 */
        fun onDownloadCancel(url: String) {}

        /** 安装包无法安装 */
        fun onInstallError(url: String, filePath: String) {}

        /** 安装器已接手新版本，应用退出 */
        fun onForceExit() {}
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun download(url: String) {
        // An invalid or non-HTTP URL makes url() throw IllegalArgumentException, which is reported
        // as a download error before any dialog shows.
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            listener.onDownloadError(url)
            return
        }
        val binding = DialogDownloadBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context, R.style.lib_consultant_tool_dialog).apply {
            setContentView(binding.root)
            setCancelable(false)
        }
        val call = client.newCall(request)
        // Cancelling makes the call or the body read fail with IOException, which reaches
        // onFailure, where isCanceled tells a user cancel from a real error.
        binding.confirmTxt.setOnClickListener { call.cancel() }
        dialog.show()
        val file = File(FileUtil.pathDown, "${ConsultantConstants.APP_NAME}_$versionName.apk")
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                file.delete()
                mainHandler.post {
                    dialog.dismiss()
                    if (call.isCanceled) listener.onDownloadCancel(url) else listener.onDownloadError(url)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    // Closes the unused response first; a 404, for example, then reaches the
                    // listener as a download error.
                    response.close()
                    onFailure(call, IOException("HTTP ${response.code()}"))
                    return
                }
                try {
                    file.parentFile?.mkdirs()
                    // This is -1 when the server sends no length, and the total > 0 check below
                    // then skips progress updates.
                    val total = body.contentLength()
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var done = 0L
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                if (total > 0) {
                                    // The math is done in Long before narrowing: 5,000,000 of
                                    // 20,000,000 bytes gives 500,000,000 / 20,000,000 = 25
                                    // percent.
                                    val percent = (done * 100 / total).toInt()
                                    mainHandler.post { binding.progressUpdate.progress = percent }
                                }
                            }
                        }
                    }
                } catch (e: IOException) {
                    // A read or write failure, including a cancel mid-stream, takes the same
                    // delete-and-report path.
                    onFailure(call, e)
                    return
                }
                mainHandler.post {
                    dialog.dismiss()
                    // A true result from installApkX leads to onForceExit; false keeps the file
                    // and passes its path to onInstallError.
                    if (FileUtil.installApkX(context, file.path, context.packageName)) {
                        listener.onForceExit()
                    } else {
                        listener.onInstallError(url, file.path)
                    }
                }
            }
        })
    }

    private companion object {
        /**
         * Shared by every UpdateManager, so the connection pool and threads are reused across
         * downloads.
         */
        val client = OkHttpClient()
    }
}
