/*
 * Formats dates as short Chinese display strings. getAutoTime compares a date with today's local
 * midnight to choose a relative label, and the other formatters supply its date and time parts.
 */
package com.elsazo.buildshop.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    /**
     * 将Date转化为相对描述：前天 昨天 凌晨 上午 下午 晚上 明天 后天
     * 超出该范围时显示具体日期
     */
    fun getAutoTime(date: Date): String {
        val msgTime = Calendar.getInstance()
        msgTime.time = date
        val today = Calendar.getInstance()
        // Truncating to midnight in the default time zone makes current the start of today, so
        // every threshold below falls on a day or six-hour boundary.
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MILLISECOND, 0)
        val times = msgTime.timeInMillis
        val current = today.timeInMillis
        // With M as today's midnight, dates before M-15d show month and day, adding the year only
        // when it differs, and M-5d shows month and day. M-30h falls in [M-2d, M-1d) and gives "前天
        // HH:mm", while 14:30 today gives "下午 02:30". M+50h gives "后天 HH:mm", and M+3d or later
        // shows the full year.
        if (times < current - 86400000L * 15) {
            // !是否为同一年
            if (msgTime.get(Calendar.YEAR) == today.get(Calendar.YEAR))
                return getDateTime(date)
            return getDateYear(date)
        }
        if (times < current - 86400000L * 2)
            return getDateTime(date)
        if (times < current - 86400000L) // 前天
            return "前天 " + getTime(date)
        if (times < current)
            return "昨天 " + getTime(date)
        if (times < current + 3600000L * 6)
            return "凌晨 " + getTimeToday(date)
        if (times < current + 3600000L * 12)
            return "上午 " + getTimeToday(date)
        if (times < current + 3600000L * 18)
            return "下午 " + getTimeToday(date)
        if (times < current + 86400000)
            return "晚上 " + getTimeToday(date)
        if (times < current + 86400000 * 2)
            return "明天 " + getTime(date)
        return if (times < current + 86400000 * 3)
            "后天 " + getTime(date)
        else getDateYear(date)
    }

    /**
     * 指定模式
     */
    fun getDateYear(date: Date): String {
        return SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault()).format(date)
    }

    fun getDateTime(date: Date): String {
        return SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault()).format(date)
    }

    /**
     * 指定模式
     */
    fun getTimeToday(date: Date): String {
        // Uses a twelve-hour clock, so 14:30 prints as "02:30" and the period word from
        // getAutoTime tells morning from afternoon.
        return SimpleDateFormat("hh:mm", Locale.getDefault()).format(date)
    }

    /**
     * 显示时间
     */
    fun getTime(date: Date): String {
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
    }

    /**
     * Follows Calendar.DAY_OF_WEEK numbering, where 1 is Sunday; 7 and any other unmatched value
     * give "周六".
     */
    fun getWeek(day: Int): String {
        return when(day) {
            1 -> "周日"
            2 -> "周一"
            3 -> "周二"
            4 -> "周三"
            5 -> "周四"
            6 -> "周五"
            else -> "周六"
        }
    }
}
