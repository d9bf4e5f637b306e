/*
 * Binding adapters and formatting helpers for TextView and EditText: dates, input types with live
 * text filtering, masked phone numbers and money amounts. The Int and Long money helpers treat the
 * value as hundredths and format it with DecimalFormat("#0.00"). They show "??.??" when the value
 * is negative, and the round variants then pass the result through trimTrailingZeros.
 */
package cn.com.daltator.libconsultanttool.binding

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.databinding.BindingAdapter
import cn.com.daltator.lib_common.util.formatFenAsYuan
import cn.com.daltator.lib_common.util.formatPrice
import cn.com.daltator.lib_common.util.UiUtil
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern

object TextBindingAdapters {

    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun formatDate(date: Long, format: String? = "yyyy-MM-dd"): String {
        // A null or empty format falls back to yyyy-MM-dd. The date is in epoch milliseconds and
        // is formatted in the default time zone.
        return SimpleDateFormat(if (TextUtils.isEmpty(format)) "yyyy-MM-dd" else format).format(Date(date))
    }

    /**
     * @param date 日期 long
     * @param format 格式，如 "yyyy-MM-dd HH:mm:ss"
     */
    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    @BindingAdapter(value = ["date", "format"], requireAll = false)
    fun setDateText(view: TextView, date: Long, format: String? = "yyyy-MM-dd") {
        // With requireAll = false, data binding passes 0 for a missing date and null for a missing
        // format, so they show as the epoch and the default pattern.
        view.text = formatDate(date, format)
    }

    @BindingAdapter("inputType")
    @JvmStatic
    fun setInputType(et: EditText, inputType: String?) {
        // A null inputType leaves the view untouched. A string that matches no branch still
        // reaches the cursor restore below.
        inputType?.let {
            // 记录光标的位置
            val selectedStart = et.selectionStart
            when (it) {
                "textPassword" -> {
                    et.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                "text" -> {
                    et.inputType = InputType.TYPE_CLASS_TEXT
                }
                "number" -> {
                    et.inputType = InputType.TYPE_CLASS_NUMBER
                }
                "phone" -> {
                    et.inputType = InputType.TYPE_CLASS_PHONE
                }
                "numberDecimal9" -> {
                    et.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    et.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        // Each text change is clamped and reshaped, then written back only if it
                        // differs, which also ends the re-entry caused by setText. For example,
                        // "1234.5678" is cut to "1234.56" and "05" becomes "5". A lone "." is not
                        // a number, so it becomes "0" and then "0.". Empty text becomes "0", and
                        // anything above 999999999 becomes "999999999".
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            var text = et.text.toString()
                            var double = text.toDoubleOrNull()
                            var temp = if (double?.let { it < 0 } == true) "0" else if (double?.let { it > 999999999 } == true) "999999999" else if (double != null) text else "0"
                            //找到小数点所在的索引
                            var dotIndex = temp.indexOf(".", startIndex = 0, ignoreCase = false)
                            //数字 && 有小数点 && 小数点在之后的位置并且
                            if (dotIndex > 0 && temp.length - dotIndex > 3) {
                                temp = temp.substring(startIndex = 0, endIndex = dotIndex + 3)
                            }
                            // The check for a dot at index 1 keeps values such as "0.5" intact.
                            // One leading zero is dropped per pass, so "005" becomes "05" and the
                            // setText re-run turns it into "5".
                            if (dotIndex != 1 && temp.length > 1 && temp.startsWith("0")) {
                                temp = temp.substring(1)
                            }
                            // This tests the raw text, not temp, for a leading dot, so typing "."
                            // alone becomes "0." rather than "0".
                            if (temp == "0" && text.indexOf(".", startIndex = 0, ignoreCase = false) == 0) {
                                temp = "0."
                            }
                            if (text != temp) {
                                et.setText(temp)
                                et.setSelection(temp.length)
                            }
                        }
                    })
                }
                "numberDecimal" -> {
                    et.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                }
                "pwd" -> {
                    et.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    //过滤中文输入
                    et.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        // For example, "ab c1" becomes "abc1" and the cursor moves to the end. The
                        // text != temp guard stops the setText call from looping back through this
                        // watcher.
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            val text = et.text.toString()
                            //去除空格和中文
                            val regEx = "[^a-zA-Z0-9]"
                            val pattern: Pattern = Pattern.compile(regEx)
                            val matcher: Matcher = pattern.matcher(text)
                            val temp = matcher.replaceAll("").trim()
                            if (text != temp) {
                                et.setText(temp)
                                et.setSelection(temp.length)
                            }
                        }
                    })
                }
                "pwdSeen" -> {
                    // This applies the same filter as pwd, but with a plain, visible text input
                    // type.
                    et.inputType = InputType.TYPE_CLASS_TEXT
                    //过滤中文输入
                    et.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            val text = et.text.toString()
                            //去除空格和中文
                            val regEx = "[^a-zA-Z0-9]"
                            val pattern: Pattern = Pattern.compile(regEx)
                            val matcher: Matcher = pattern.matcher(text)
                            val temp = matcher.replaceAll("").trim()
                            if (text != temp) {
                                et.setText(temp)
                                et.setSelection(temp.length)
                            }
                        }
                    })
                }

            }

            // This puts the cursor back at the offset recorded before the input type was changed.
            et.setSelection(selectedStart)

        }
    }

    @JvmStatic
    fun maskPhoneNumber(phoneNumber: String?): String {
        // Null becomes empty. Only strings of eleven or more characters are masked, replacing
        // indices 3 to 6, so "12345678901" becomes "123****8901". Shorter strings come back
        // unchanged.
        val value = (phoneNumber ?: "")
        return if (value.length > 10) {
            return value.replaceRange(3, 7, "****")
        } else {
            value
        }
    }

    @JvmStatic
    fun formatMoneyDouble(value: Double?): String {
        // Null gives an empty string. Otherwise formatPrice decides the text.
        return value?.formatPrice() ?: ""
    }

    @JvmStatic
    fun formatMoneyLong(value: Long?): String {
        return value?.formatFenAsYuan() ?: ""
    }

    @JvmStatic
    @BindingAdapter("rmb")
    fun setRmbDouble(view: TextView, money: Double) {
        // The double is printed as it is with two decimals, so 3.5 becomes "3.50". Negative
        // amounts show "??.??".
        view.text = if (money >= 0) DecimalFormat("#0.00").format(money) else "??.??"
    }

    @JvmStatic
    @BindingAdapter("rmb")
    fun setRmbInt(view: TextView, money: Int) {
        // Int amounts are divided by 100 before formatting, so 1234 shows "12.34".
        view.text = if (money >= 0) DecimalFormat("#0.00").format(money / 100.0) else "??.??"
    }

    @JvmStatic
    @BindingAdapter("rmb")
    fun setRmbLong(view: TextView, money: Long) {
        view.text = if (money >= 0) DecimalFormat("#0.00").format(money / 100.0) else "??.??"
    }

    @JvmStatic
    fun formatRmbInt(money: Int): String = if (money >= 0) trimTrailingZeros(DecimalFormat("#0.00").format(money / 100.0)) else "??.??"

    @JvmStatic
    fun formatRmbLong(money: Long): String = if (money >= 0) trimTrailingZeros(DecimalFormat("#0.00").format(money / 100.0)) else "??.??"

    @JvmStatic
    fun trimTrailingZeros(t: String): String {
        var temp = t
        //找到小数点所在的索引
        var dotIndex = temp.indexOf(".", startIndex = 0, ignoreCase = false)
        //数字 && 有小数点 && 小数点在之后的位置并且
        if (dotIndex > 0) {
            temp = temp.replace("0+?$".toRegex(), "") //去掉多余的0
            temp = temp.replace("[.]$".toRegex(), "") //如最后一位是.则去掉
        }
        return temp
    }

    @JvmStatic
    @BindingAdapter("roundRmb")
    fun setRoundRmbDouble(view: TextView, money: Double) {
        // Unlike the Int and Long variants, the double goes through formatPrice rather than
        // DecimalFormat before the zeros are trimmed, and negative amounts are not replaced with
        // "??.??".
        view.text = trimTrailingZeros(formatMoneyDouble(money))
    }

    @JvmStatic
    @BindingAdapter("roundRmb")
    fun setRoundRmbInt(view: TextView, money: Int) {
        view.text = formatRoundedRmbInt(money)
    }

    @JvmStatic
    @BindingAdapter("roundRmb")
    fun setRoundRmbLong(view: TextView, money: Long) {
        // This uses formatRmbLong, which divides by 100, formats and trims the same way as
        // formatRoundedRmbInt.
        view.text = formatRmbLong(money)
    }

    @JvmStatic
    fun formatRoundedRmbInt(money: Int): String = if (money >= 0) trimTrailingZeros(DecimalFormat("#0.00").format(money / 100.0)) else "??.??"

    @JvmStatic
    @BindingAdapter("underline")
    fun setUnderlineText(view: TextView, text: String) {
        view.text = text
        // Assigning flags replaces the whole flag set, so anti-aliasing is switched back on right
        // after.
        view.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        view.paint.isAntiAlias = true
    }

    @JvmStatic
    @BindingAdapter("textInt")
    fun setTextInt(view: TextView, int: Int?) {
        view.text = (int?.toString() ?: "0")
    }

    @JvmStatic
    @BindingAdapter("textColor")
    fun setTextColorString(et: TextView, color: String?) {
        // A null color leaves the current text color. A string that Color.parseColor cannot parse
        // makes it throw IllegalArgumentException.
        color?.apply {
            et.setTextColor(Color.parseColor(this))
        }

    }

    @JvmStatic
    @BindingAdapter(value = ["text999"])
    fun setText999(et: TextView, integer: Int? = 0) {
        // Null and values below 1 hide the view entirely. Values above 999 are capped, so 1500
        // shows "999" and 42 shows "42".
        if ((integer ?: 0) < 1) {
            et.visibility = View.GONE
        } else {
            et.visibility = View.VISIBLE
            et.text = if ((integer ?: 0) > 999) "999" else integer.toString()
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["txt_resource"])
    fun setTextColorResource(view: TextView, @ColorRes resource: Int) {
        // The color resource id is resolved through UiUtil.getColor2 before it is applied.
        view.setTextColor(UiUtil.getColor2(resource))
    }

}
