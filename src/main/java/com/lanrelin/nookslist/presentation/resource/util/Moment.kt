/*
 * Converts between Dates, Unix seconds and display text: relative Korean "ago" labels, formatted
 * times in the default zone and locale, and offsets from the current clock. Every Long argument
 * here is in seconds, so each method multiplies or divides by 1000 where it meets millisecond
 * APIs.
 */
package com.lanrelin.nookslist.presentation.resource.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object Moment {
    fun getWriteTime(createDate: Date): String {
        val writeTime = createDate.time
        val curTime = System.currentTimeMillis()
        // Elapsed whole seconds; a future date gives a negative value, which falls into the first
        // branch.
        var diffTime = (curTime - writeTime) / 1000
        var msg: String? = null
        if (diffTime < TIME_MAXIMUM.SEC) {
            msg = "방금"
        } else if ((diffTime / TIME_MAXIMUM.SEC).also { diffTime = it } < TIME_MAXIMUM.MIN) {
            msg = StringBuilder()
                .append(diffTime)
                .append("분 ")
                .toString()
        } else if ((diffTime / TIME_MAXIMUM.MIN).also { diffTime = it } < TIME_MAXIMUM.HOUR
        ) {
            msg = StringBuilder()
                .append(diffTime)
                .append("시간 ")
                .toString()
        } else {
            msg = StringBuilder()
                .append(diffTime / TIME_MAXIMUM.HOUR)
                .append("일 ")
                .toString()
        }
        return "$msg 전"
    }

    fun getFormattedTime(unix: Long, format: String): String {
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        val date = Date(unix * 1000)
        dateFormat.timeZone = TimeZone.getDefault()
        return dateFormat.format(date)
    }

    fun getCalendar(unix: Long): Calendar {
        val date = Date(unix * 1000)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date.time
        return calendar
    }

    /**
     * Now in Unix seconds shifted by timeDelta; getTimeDelta is its inverse.
     */
    fun getUnixTime(timeDelta: Long): Long {
        return Date().time / 1000 + timeDelta
    }

    fun getTimeDelta(unixTime: Long): Long {
        return unixTime - Date().time / 1000
    }

    object TIME_MAXIMUM {
        const val SEC = 60
        const val MIN = 60
        const val HOUR = 24
    }

    data class CalendarDate(
        val year: Int,
        val month: Int,
        val dayOfMonth: Int
    )

    data class CalendarTime(
        val hour: Int,
        val minute: Int
    )
}
