/*
 * Keeps a fixed table that pairs lowercase dotted suffixes with MIME types: twenty rows in suffix
 * order, e.g. [".png", "image/png"]. Some types appear under two suffixes, such as .htm and .html.
 * getMimeTable hands out the backing array itself, so a change made through it is seen by every
 * later caller.
 */
package cn.com.daltator.lib_common.util

/**
 * 文件后缀与 MIME 类型对照表，每行为 [".后缀", "MIME类型"]
 */
object MimeTypes {
    private val table = arrayOf(
        arrayOf(".apk", "application/vnd.android.package-archive"),
        arrayOf(".bmp", "image/bmp"),
        arrayOf(".doc", "application/msword"),
        arrayOf(".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
        arrayOf(".gif", "image/gif"),
        arrayOf(".htm", "text/html"),
        arrayOf(".html", "text/html"),
        arrayOf(".jpeg", "image/jpeg"),
        arrayOf(".jpg", "image/jpeg"),
        arrayOf(".mp3", "audio/x-mpeg"),
        arrayOf(".mp4", "video/mp4"),
        arrayOf(".pdf", "application/pdf"),
        arrayOf(".png", "image/png"),
        arrayOf(".ppt", "application/vnd.ms-powerpoint"),
        arrayOf(".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"),
        arrayOf(".txt", "text/plain"),
        arrayOf(".wav", "audio/x-wav"),
        arrayOf(".xls", "application/vnd.ms-excel"),
        arrayOf(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
        arrayOf(".zip", "application/zip")
    )

    /**
     * In each row, index 0 is the suffix and index 1 the type.
     */
    fun getMimeTable(): Array<Array<String>> = table
}
