/*
 * Compresses an image at quality 25 and returns the compressed file's path. As a suspend function,
 * it must run inside a coroutine.
 */
package cn.com.daltator.libconsultanttool.util

import android.content.Context
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import java.io.File

object ImageCompressUtil {
    suspend fun compressPic(context: Context, filePath: String): String {
        val imgFile = File(filePath)
        val compressedImageFile =
            Compressor.compress(context, imgFile) { quality(25) }
        return compressedImageFile.path
    }
}
