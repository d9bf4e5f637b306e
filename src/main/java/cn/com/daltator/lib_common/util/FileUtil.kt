/*
 * Gathers app-wide file helpers on one singleton: fixed folder paths on external storage, APK
 * install intents, copying an image into the photo folder and announcing it to the media scanner,
 * recursive folder sizing and clearing, size formatting, MIME lookup and digest checks. The path
 * fields are computed once, when the object is first used, from the context held by InitProvider,
 * so that context must already be set. init creates the folders only when storage permission is
 * granted. clearBlueMoonCacheSize and getCacheSize walk the same cache folders, one to empty them
 * and one to measure them. validateFile goes through the private getFileSignature to compare a hex
 * digest.
 */
package cn.com.daltator.lib_common.util

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
import android.content.Intent.ACTION_VIEW
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.FileProvider
import cn.com.daltator.lib_common.init.InitProvider
import cn.com.daltator.lib_common.log.logd
import cn.com.daltator.lib_common.log.loge
import cn.com.daltator.lib_common.log.logd
import cn.com.daltator.lib_common.log.loge
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.math.BigDecimal
import java.math.BigInteger
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("MemberVisibilityCanBePrivate", "ConstantLocale")
object FileUtil {

    private const val TAG = "FileUtil"

    /**
     * Package name of the app context, used as the folder name under which pathMain and the paths
     * built from it sit.
     */
    private var NAME: String = InitProvider.appContext.packageName

    @JvmStatic
    val pathMain: String = Environment.getExternalStorageDirectory().toString() + "/" + NAME
    @JvmStatic
    val pathPhoto: String = "$pathMain/images"
    @JvmStatic
    val pathTemp: String = "$pathMain/temp"
    @JvmStatic
    val pathLog: String = "$pathMain/log"
    @JvmStatic
    val pathCache: String = "$pathMain/cache"
    @JvmStatic
    val pathCamera: String = Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera"
    @JvmStatic
    val pathDown: String = "$pathMain/download"
    @JvmStatic
    val pathCacheGlide: String = "$pathMain/glide"

    /**
     * Any exception from startActivity, such as having no activity for the intent, is caught,
     * printed, shown as a toast and turned into false. True only means the activity was started,
     * not that installation finished.
     */
    private fun installApkForIntentX(context: Context, intent: Intent): Boolean {
        return try {
            context.startActivity(intent)
            true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            showShortToast("没有找到打开此类文件的程序")
            false
        }
    }

    private fun installApkX(context: Context, file: File?, packageName: String): Boolean {
        return if (file != null && file.exists()) {
            val intent = Intent(ACTION_VIEW)
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= 24) {
                val contentUri: Uri =
                    FileProvider.getUriForFile(context, "$packageName.fileprovider", file)
                intent.addFlags(FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(
                    Uri.parse("file://$file"),
                    "application/vnd.android.package-archive"
                )
            }
            installApkForIntentX(context, intent)
        } else {
            showShortToast("APP安装文件不存在或已损坏")
            false
        }
    }

    /**
     * Wraps the path in a File and defers to the private overload, so the same existence check and
     * toast apply.
     */
    fun installApkX(context: Context, filePath: String?, packageName: String): Boolean {
        return installApkX(context, File(filePath), packageName)
    }

    @JvmStatic
    fun saveImageToGallery(file: File): File? {
        // The file is named by the current millisecond with a .png suffix, whatever the source
        // format. If pathPhoto does not exist the copy fails and null is returned.
        val path: String = pathPhoto + "/" + System.currentTimeMillis() + ".png"
        val updateFile = File(path)
        try {
            copyFile(file, updateFile)
        } catch (e: Exception) {
            loge(e.message, "DEFAULT_TAG", true)
            return null
        }
        // The scan broadcast lets the gallery index the new file. It is sent only after the copy
        // succeeded.
        InitProvider.appContext.sendBroadcast(
            Intent(
                ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(updateFile)
            )
        )
        return updateFile
    }

    @JvmStatic
    fun appendFile(file: String?, content: String?) {
        // Append mode keeps existing content. If the stream cannot be opened, the method prints
        // the trace and returns without writing.
        val bufw = try {
            BufferedWriter(OutputStreamWriter(FileOutputStream(file, true)))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return
        }
        try {
            bufw.write(content)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            // Closing flushes the buffered text. It runs even when the write failed.
            try {
                bufw.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun checkFilePathExists(path: String?): Boolean {
        return File(path).exists()
    }

    @JvmStatic
    suspend fun clearBlueMoonCacheSize() = withContext(Dispatchers.IO) {
        val baseCache: File = InitProvider.appContext.cacheDir
        deleteFolderFile(baseCache.absolutePath)
        deleteFolderFile(pathTemp)
        deleteFolderFile(pathCache)
        deleteFolderFile(pathCacheGlide)
        // getDir creates this app-private folder if it is missing, and mode 0 is private.
        val webviewCache: File = InitProvider.appContext.getDir("webview", 0)
        deleteFolderFile(webviewCache.absolutePath)
    }

    @Throws(IOException::class)
    private fun copyFile(source: File, dest: File) {
        // The channels are nullable so the finally block can close whichever one was opened before
        // a failure.
        var inputChannel: FileChannel? = null
        var outputChannel: FileChannel? = null
        try {
            inputChannel = FileInputStream(source).channel
            outputChannel = FileOutputStream(dest).channel
            // Asks for the whole source length starting at position 0. FileOutputStream has
            // already created or truncated dest, and any IOException goes to the caller.
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size())
        } finally {
            inputChannel?.close()
            outputChannel?.close()
        }
    }

    @JvmStatic
    fun createFile(folderPath: String?, fileName: String?): File? {
        // Only the folders are created. The returned File just names the path and no file is made
        // on disk.
        val destDir = File(folderPath)
        if (!destDir.exists()) {
            destDir.mkdirs()
        }
        return File(folderPath, fileName)
    }

    /**
     * 清空一个文件夾
     *
     * @param filePath ：文件夾路徑或者文件路徑
     * @param deleteThisPath  ：是不是將該文件夾一併刪去  true:刪去；false:不刪
     */
    @JvmStatic
    fun deleteFolderFile(filePath: String?, deleteThisPath: Boolean = false) {
        val file = File(filePath ?: "")
        // A missing path returns at once, so clearing a folder that was never created is a no-op.
        if (!file.exists()) {
            return
        }
        // Children are always deleted with deleteThisPath true, so the recursion removes
        // everything beneath. Only the top path follows the caller's flag.
        if (file.isDirectory) {
            file.listFiles()?.run {
                forEach {
                    deleteFolderFile(it.absolutePath, true)
                }
            }
        }
        if (deleteThisPath) {
            if (!file.isDirectory) {
                file.delete()
            } else {
                // The folder is listed again and deleted only if it is now empty, since
                // File.delete cannot remove a non-empty directory.
                val files: Array<File>? = file.listFiles()
                if (files == null || files.isEmpty()) {
                    file.delete()
                }
            }
        }
    }

    /**
     * Divides by 1024 step by step and stops at the first unit where the value is below 1024,
     * rounding half up to two decimals. For example 1536.0 gives 1.5, shown as 1.50KB, while 500.0
     * gives 500.0B because the byte case prints the raw Double.
     */
    @JvmStatic
    fun formatSize(size: Double): String? {
        //獲得取決於1024的size
        var value = size / 1024
        //不到1K时以B为单位显示
        if (value < 1) {
            return "${size}B"
        }
        if (value < 1024) {
            //將此換算成KB, 保留小数点后两位
            val b = BigDecimal(value.toString())
            // Building the BigDecimal from the string keeps the short decimal the Double prints,
            // such as 1.5, before scaling.
            return b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
        }
        //獲得取決於1024的size
        value /= 1024
        if (value < 1024) {
            //將此換算成MB, 保留小数点后两位
            val b = BigDecimal(value.toString())
            return b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
        }
        //獲得取決於1024的size
        value /= 1024
        if (value < 1024) {
            //將此換算成GB   保留小数点后两位
            val b = BigDecimal(value.toString())
            return b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
        }
        //獲得取決於1024的size
        value /= 1024
        // Values of 1024 TB and above stay in TB.
        val b = BigDecimal(value)
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }

    /**
     * 获取缓存大小
     */
    @JvmStatic
    @Throws(Exception::class)
    fun getCacheSize(): String? {
        //1.缓存主目录
        val baseCache: File = InitProvider.appContext.cacheDir
        // Each folder is added only if it exists, with missing ones counting as zero. The byte
        // total then goes through formatSize, giving text such as 1.50KB.
        val webviewCache: File = InitProvider.appContext.getDir("webview", 0)
        val tempC = File(pathTemp)
        val cacheC = File(pathCache)
        val glideC = File(pathCacheGlide)
        //4.获取主目录大小
        var cacheSize = if (baseCache.exists()) getFolderSize(baseCache) else 0L
        //5.网络缓存大小
        if (webviewCache.exists()) {
            cacheSize += getFolderSize(webviewCache)
        }
        if (tempC.exists()) {
            cacheSize += getFolderSize(tempC)
        }
        if (cacheC.exists()) {
            cacheSize += getFolderSize(cacheC)
        }
        if (glideC.exists()) {
            cacheSize += getFolderSize(glideC)
        }
        return formatSize(cacheSize.toDouble())
    }

    @JvmStatic
    fun getFileFormat(fileName: String): String? {
        // An empty name gives an empty string. With no dot, lastIndexOf is -1 and substring(0)
        // returns the whole name, so readme gives readme and a.tar.gz gives gz.
        if (TextUtils.isEmpty(fileName)) return ""

        var end = fileName.lastIndexOf('.')
        var fType = fileName.substring(end + 1)
        return fType
    }

    /**
     *
     * get file signature such as md5 ect.
     * return null if type undefined or the file can't be read.
     */
    private fun getFileSignature(file: File, algorithm_type: TypeEnum): String? {
        // Maps the enum to the standard algorithm name that MessageDigest accepts.
        var type: String = when (algorithm_type) {
            TypeEnum.MD5 -> "MD5"
            TypeEnum.SHA1 -> "SHA-1"
            TypeEnum.SHA256 -> "SHA-256"
        }
        if (TextUtils.isEmpty(type)) {
            logd("type undefined", TAG)
            return null
        }
        val digest: MessageDigest
        try {
            digest = MessageDigest.getInstance(type)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return null
        }
        val fis: FileInputStream
        try {
            fis = FileInputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }

        // The file is read in 8 KB chunks so it is hashed without loading it whole. read returns
        // -1 at the end, which ends the loop.
        val buffer = ByteArray(8192)
        var len: Int
        try {
            while (fis.read(buffer).also { len = it } > 0) {
                digest.update(buffer, 0, len)
            }
            // Signum 1 treats the digest bytes as a non-negative number, so the hex has no minus
            // sign and is lowercase.
            val bigInt = BigInteger(1, digest.digest())
            //BigInteger.toString 获取得到的bigInt的16进制
            var originDigest = bigInt.toString(16)
            // BigInteger drops leading zero digits, so the hex is left-padded to two characters a
            // digest byte (32 for MD5, 40 for SHA-1, 64 for SHA-256) with spaces that are then
            // turned into '0'. For example, an MD5 digest starting with byte 0x0a gives 31 digits
            // and gets one '0' back.
            return String.format("%${digest.digestLength * 2}s", originDigest).replace(' ', '0')
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fis.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached only after an IOException while reading. The stream has been closed in finally
        // either way.
        return null
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getFileSize(filePath: String?): Long {
        val file = File(filePath)
        // A missing file gives 0 rather than an exception.
        return if (file.exists()) file.length() else 0
    }

    @JvmStatic
    fun getFileSize(size: Long): String? {
        // Zero or negative sizes print as a bare 0 with no unit.
        if (size <= 0) {
            return "0"
        }
        // Uses 1024 steps with at most two decimals and drops trailing zeros. From 1024 K upward
        // the value is shown in M, so 1536 gives 1.5K and 3145728 gives 3M. The separator follows
        // the default locale.
        val df = DecimalFormat("##.##")
        val fileSizeString: String
        val wrongSize = size / 1024f
        fileSizeString = if (wrongSize >= 1024) {
            df.format(wrongSize.toDouble() / 1024) + "M"
        } else {
            df.format(wrongSize.toDouble()) + "K"
        }
        return fileSizeString
    }

    /**
     * 获取目录文件大小
     */
    @Suppress("DEPRECATION")
    fun getFolderSize(file: File): Long {
        // Sums file lengths recursively. A plain file or an unreadable folder lists as null and
        // counts as 0, so passing a file itself returns 0, not its length.
        var size: Long = 0
        val fileList: Array<File>? = file.listFiles()
        if (fileList != null) {
            for (i in fileList.indices) {
                if (fileList[i].isDirectory) {
                    size = size + getFolderSize(fileList[i])
                } else {
                    size = size + fileList[i].length()
                }
            }
        }
        return size
    }

    /**
     * 根据文件後綴名获得对应的MIME類型。
     *
     * @param file
     */
    @JvmStatic
    @Suppress("PrivatePropertyName", "LocalVariableName")
    fun getMIMEType(file: File): String? {
        var type = "*/*"
        val fName = file.name
        //獲取後綴名(如.mp3)
        val dotIndex = fName.lastIndexOf(".")
        if (dotIndex < 0) {
            return type
        }
        // The extension keeps its dot and is lowercased with the default locale, so Song.MP3 gives
        // .mp3.
        val end = fName.substring(dotIndex, fName.length).lowercase(Locale.getDefault())
        if (end === "") return type
        //在MIME和文件類型的匹配表中找到對應的MIME類型。
        for (i in MimeTypes.getMimeTable().indices) {
            if (end == MimeTypes.getMimeTable()[i][0]) type = MimeTypes.getMimeTable()[i][1]
        }
        return type
    }

    /**
     * 將Throwable的StackTraceElement转换为字符串
     *
     * @param t Throwable
     * @return String 所有的StackTraceElement字符串拼接成的字符串
     */
    @JvmStatic
    fun getStackTrace(t: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        // Writes the full trace, including causes, into the in-memory writer. The text is captured
        // before the writers are closed.
        t.printStackTrace(pw)
        val result = sw.toString()
        try {
            pw.close()
            sw.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 初始化,当保外部儲存權限同意時调用】
     */
    @JvmStatic
    fun init() {
        // Returns early unless the whole storage permission group is granted. mkdirs also creates
        // the parent pathMain and does nothing for folders that already exist.
        if (!XXPermissions.isHasPermission(InitProvider.appContext, Permission.Group.STORAGE)) return
        File(pathPhoto).mkdirs()
        File(pathTemp).mkdirs()
        File(pathCache).mkdirs()
        File(pathCamera).mkdirs()
        File(pathDown).mkdirs()
        File(pathLog).mkdirs()
        File(pathCacheGlide).mkdirs()
    }

    /**
     * 硬編碼對比算法生成的信息摘要
     *
     * @param typeEnum 算法類型 MD5, SHA-1 or SHA-256
     * @param standardStr 預定義的算法校验值
     * @param fileToCheck update file to be verified
     */
    fun validateFile(
        typeEnum: TypeEnum,
        standardStr: String?,
        fileToCheck: File?
    ): Boolean {
        // Returns false on an empty expected value, a null file or a digest that could not be
        // computed. The comparison ignores case, so an uppercase expected hex matches the
        // lowercase digest.
        return if (TextUtils.isEmpty(standardStr) || fileToCheck == null) {
            logd("MD5 string empty or updateFile null", TAG)
            false
        } else {
            val calculatedDigest = getFileSignature(fileToCheck, typeEnum)
            if (TextUtils.isEmpty(calculatedDigest)) {
                logd("calculatedDigest null", TAG)
                return false
            }
            calculatedDigest?.equals(standardStr, true) ?: false
        }
    }

    /**
     * Selects the digest algorithm. Each constant maps to a MessageDigest name in
     * getFileSignature.
     */
    enum class TypeEnum {
        MD5, SHA1, SHA256
    }
}
