/*
 * Hashes a string's UTF-8 bytes with MD5, SHA-1 or SHA-256 from MessageDigest and returns the
 * digest as lowercase hex through toHexString.
 */
package cn.com.daltator.lib_common.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 获取MD5
 */
fun md5(str: String): String {
    val digest = MessageDigest.getInstance("MD5").digest(str.toByteArray())
    val result = "result${digest.size}"
    println(result)
    return toHexString(digest)
}

/**
 * 获取 SHA-1
 */
@Throws(NoSuchAlgorithmException::class)
fun sha1(str: String): String = toHexString(MessageDigest.getInstance("SHA-1").digest(str.toByteArray()))

/**
 * 获取 SHA-256
 */
@Throws(NoSuchAlgorithmException::class)
fun sha256(str: String): String = toHexString(MessageDigest.getInstance("SHA-256").digest(str.toByteArray()))

fun toHexString(byteArray: ByteArray): String {
    val stringBuffer = StringBuilder()
    for (mByte in byteArray) {
        // Masking with 0xff reads the byte as unsigned, so -1 becomes "ff". Single digits get a
        // leading zero, so 10 becomes "0a", which keeps two characters per byte.
        val hexString = (mByte.toInt() and 0xff).toString(16)
        if (hexString.length == 1) {
            stringBuffer.append("0").append(hexString)
        } else {
            stringBuffer.append(hexString)
        }
    }
    return stringBuffer.toString()
}
