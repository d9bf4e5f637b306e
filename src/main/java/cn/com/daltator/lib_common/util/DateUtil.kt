/*
 * Turns millisecond values into text. The two duration formatters split a span into days, hours,
 * minutes and seconds by integer division and remainder: one joins the parts with colons, the
 * other with Chinese unit suffixes. formatDate renders an epoch time through a pattern, and the
 * getCurrent helpers pass it fixed patterns.
 */
package cn.com.daltator.lib_common.util

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
object DateUtil {

    private const val MINUTE_MILLIS = 60 * 1000L

    private const val HOUR_MILLIS = 3600 * 1000L

    private const val DAY_MILLIS = 24L * HOUR_MILLIS

    /**
     * Fields are not zero-padded, and a zero hour shows as "0:" only after a day prefix: 3,725,000
     * ms prints "1:2:5" and 90,061,000 ms prints "1天 1:1:1".
     */
    @JvmStatic
    fun formatDuration(millis: Long = 0L): String {
        val second = millis / 1000
        val minute = second / 60
        val hour = minute / 60
        val day = hour / 24

        val seconds = second % 60
        val minutes = minute % 60
        val hours = hour % 24
        val sb = StringBuilder()
        sb.append(if (day > 0) "${day}天 " else "")
        sb.append(if (hours > 0) "$hours:" else if (sb.isNotEmpty()) "0:" else "")
        sb.append(if (minutes > 0) "$minutes:" else "0:")
        sb.append(if (seconds > 0) "$seconds" else "0")
        return sb.toString()
    }

    /**
     * Zero minutes are dropped while seconds always appear: 65,000 ms gives "1分5秒" and 3,605,000
     * ms gives "1小时5秒".
     */
    @JvmStatic
    fun formatDurationCn(millis: Long = 0L): String {
        val second = millis / 1000
        val minute = second / 60
        val hour = minute / 60
        val day = hour / 24

        val seconds = second % 60
        val minutes = minute % 60
        val hours = hour % 24
        val sb = StringBuilder()
        sb.append(if (day > 0) "${day}天" else "")
        sb.append(
            when {
                hours > 0 -> "${hours}小时"
                sb.isNotEmpty() -> "0小时"
                else -> ""
            }
        )
        sb.append(if (minutes > 0) "${minutes}分" else "")
        sb.append(if (seconds > 0) "${seconds}秒" else "0秒")
        return sb.toString()
    }




    /**
     * A new SimpleDateFormat is built on each call with the default locale and time zone, so no
     * formatter instance is shared between threads.
     */
    @JvmStatic
    fun formatDate(date: Long = System.currentTimeMillis(), pattern: String? = "yyyy-MM-dd"): String =
        SimpleDateFormat(pattern).format(Date(date))

    fun currentTimestamp(): String = System.currentTimeMillis().toString()

    fun getCurrentDate(): String = formatDate(pattern = "yyyy-MM-dd")

    fun getCurrentDateTimeMinute(): String = formatDate(pattern = "yyyy-MM-dd HH:mm")

    fun getCurrentDateTime(): String = formatDate(pattern = "yyyy-MM-dd HH:mm:ss")

}
