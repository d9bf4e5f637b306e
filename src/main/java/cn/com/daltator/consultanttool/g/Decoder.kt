package cn.com.daltator.consultanttool.g

import android.util.Base64

/**
 * 密文的 Base64 文本形式：TextDecoder 把字节写成文本，ByteDecoder 把文本读回字节
 */
object Decoder {
    class TextDecoder {
        fun decode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    class ByteDecoder {
        fun decode(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)
    }
}
