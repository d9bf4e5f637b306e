/*
 * String and number extensions for input checks and money text: a password test and two formatters
 * that print two decimals.
 */
package cn.com.daltator.lib_common.util

import java.text.DecimalFormat

/**
 * 检查密码是否同时包含数字和字母
 * @return true:有效 false:无效
 */
fun String.checkPwd(): Boolean {
    var hasLetter = false
    var hasNumeric = false
    val len = length
    for (i in 0 until len) {
        val c = this[i]
        if (c.isDigit()) hasNumeric = true
        if (c.isLetter()) hasLetter = true
        if (hasNumeric && hasLetter) break
    }
    if (!(hasNumeric && hasLetter)) showShortToast("密码格式不对，必须为8-18位数字+字母组合")
    return hasNumeric && hasLetter
}

fun Double.formatPrice(): String {
    if (this < 0) return "??.??"
    val df = DecimalFormat("#0.00")
    return df.format(this)
}

fun Long.formatFenAsYuan(): String {
    // Negative amounts return a placeholder; otherwise fen are divided by 100, so 1234 becomes
    // "12.34" and 5 becomes "0.05".
    if (this < 0) return "??.??"
    val df = DecimalFormat("#0.00")
    return df.format(this / 100.00)
}
