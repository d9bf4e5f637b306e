/*
 * Two-way binding converter between an EditText string and an Int: any text that does not parse,
 * including empty text, becomes -1 and reads back as "-1".
 */
package cn.com.daltator.libconsultanttool.binding

import androidx.databinding.InverseMethod

object IntStringConverter {
    @JvmStatic
    @InverseMethod("convertIntToString")
    fun stringToInt(value: String): Int {
        return try {
            Integer.parseInt(value)
        } catch (e: NumberFormatException) {
            -1
        }
    }

    @JvmStatic
    fun convertIntToString(value: Int): String {
        return value.toString()
    }
}
