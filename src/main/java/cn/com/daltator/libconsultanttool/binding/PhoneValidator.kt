/*
 * Phone check: the string must be non-empty and exactly a 1 followed by ten digits.
 */
package cn.com.daltator.libconsultanttool.binding

import android.text.TextUtils
import java.util.regex.Pattern

fun String.isPhone(): Boolean = if (TextUtils.isEmpty(this)) {
    false
} else {
    Pattern.compile("^1\\d{10}$").matcher(this).matches()
}
