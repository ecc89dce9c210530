/*
 * Checks that Moment.getWriteTime words an elapsed time in minutes, then hours, then days, by
 * building a Date that many seconds before now.
 */
package com.lanrelin.nookslist.presentation.resource.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class MomentTest {
    /**
     * The Date is taken before getWriteTime reads the clock, so the elapsed time is never below
     * seconds; each case adds 1 s so it lands just past a whole unit, e.g. 301 s is read as 5
     * minutes.
     */
    private fun ago(seconds: Long) = Moment.getWriteTime(Date(System.currentTimeMillis() - seconds * 1000))

    @Test
    fun writeTimeCountsMinutesThenHoursThenDays() {
        assertEquals("5분  전", ago(5 * 60 + 1))
        assertEquals("23시간  전", ago(23 * 3600 + 1))
        assertEquals("2일  전", ago(2 * 86400 + 1))
    }
}
