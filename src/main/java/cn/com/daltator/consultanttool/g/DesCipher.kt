/*
 * Encrypts and decrypts strings with DES, turning the ciphertext into Base64 and back. The public
 * methods convert strings to UTF-8 bytes, pass them to the private byte-level helpers, and return
 * null when any step throws, so callers must check for null. encrypt and decrypt supply a fixed
 * built-in key, while the WithKey variants take the key from the caller.
 */
package cn.com.daltator.consultanttool.g

import android.util.Base64
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

object DesCipher {
    private fun decryptBytes(data: ByteArray, key: ByteArray): ByteArray {
        val sr = SecureRandom()

        // DESKeySpec reads the first 8 key bytes; a key shorter than 8 bytes throws, and the
        // public callers turn that into a null result.
        val dks = DESKeySpec(key)
        val skf = SecretKeyFactory.getInstance("DES")
        val securekey = skf.generateSecret(dks)
        val cipher = Cipher.getInstance("DES")
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr)
        return cipher.doFinal(data)
    }

    private fun encryptBytes(data: ByteArray, key: ByteArray): ByteArray {
        val sr = SecureRandom()

        val dks = DESKeySpec(key)
        val skf = SecretKeyFactory.getInstance("DES")
        val securekey = skf.generateSecret(dks)
        val cipher = Cipher.getInstance("DES")
        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr)

        return cipher.doFinal(data)
    }


    /**
     * 加密数据
     *
     * @param data 待加密数据
     * @return 加密后的数据
     */
    fun encrypt(data: String): String? {
        return encryptWithKey(data, "CHANGEME")
    }

    /**
     * 加密数据
     *
     * @param data 待加密数据
     * @param key  密钥
     * @return 加密后的数据
     */
    fun encryptWithKey(data: String, key: String): String? {
        var result: String? = null

        try {
            val datas: ByteArray = data.toByteArray()
            val k: ByteArray = key.toByteArray()

            // NO_WRAP keeps the output on one line and matches the flag used when decoding.
            result = Base64.encodeToString(encryptBytes(datas, k), Base64.NO_WRAP)
        } catch (e: Exception) {
        }
        return result
    }


    /**
     * 解密数据
     *
     * @param data 待解密数据
     * @return 解密后的数据
     */
    fun decrypt(data: String?): String? {
        return decryptWithKey(data, "CHANGEME")
    }

    /**
     * 解密数据
     *
     * @param data 待解密数据
     * @param key  密钥
     * @return 解密后的数据
     */
    fun decryptWithKey(data: String?, key: String): String? {
        var result: String? = null

        if (data != null) {
            try {
                val datas: ByteArray = Base64.decode(data, Base64.NO_WRAP)
                val k: ByteArray = key.toByteArray()
                // Base64 that does not decode, or data this key cannot decrypt, throws here and
                // leaves result null.
                result = String(decryptBytes(datas, k))
            } catch (e: Exception) {
            }
        }

        return result
    }
}
