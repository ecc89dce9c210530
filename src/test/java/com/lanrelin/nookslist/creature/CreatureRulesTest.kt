/*
 * Checks two rules the creature lists filter by: whether a Creature is out in a hemisphere (0 or
 * 1, as the test's own comment pairs north and south) at a given moment, and when a CreatureFilter
 * counts as applied.
 */
package com.lanrelin.nookslist.creature

import com.lanrelin.nookslist.AppTest
import com.lanrelin.nookslist.domain.model.Creature
import com.lanrelin.nookslist.domain.model.CreatureFilter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** The rules the creature jobs rest on. */
class CreatureRulesTest : AppTest() {
    /** The seconds from now to half a minute past the given local time next year. */
    private fun at(month: Int, day: Int, hour: Int, minute: Int): Long {
        // Calendar months count from 0, hence month - 1. The 30 seconds keep the instant
        // mid-minute, so the sub-second loss from dividing both millisecond values by 1000 cannot
        // tip it into the next minute or hour. Example: at(3, 31, 23, 59) is next March 31,
        // 23:59:30, less now, in seconds.
        val at = Calendar.getInstance().apply { set(get(Calendar.YEAR) + 1, month - 1, day, hour, minute, 30) }
        return at.timeInMillis / 1000 - System.currentTimeMillis() / 1000
    }

    @Test
    fun availabilityReadsTheHemispheresMonthAndTheHourOfDay() {
        // March nights 19-4 in the north; the south has them in September
        val nights = "19,20,21,22,23,00,01,02,03"
        val c = Creature(nh3 = nights, nh4 = "", sh3 = "", sh4 = "", sh9 = nights)
        assertTrue(c.isAvailable(0, at(3, 31, 23, 59)))
        assertFalse(c.isAvailable(1, at(3, 31, 23, 59)))
        assertFalse(c.isAvailable(0, at(4, 1, 0, 0)))
        // 03:59 and 04:00 sit either side of the last listed hour "03", and 18:59 and 19:00 either
        // side of the first, "19".
        assertTrue(c.isAvailable(0, at(3, 1, 3, 59)))
        assertFalse(c.isAvailable(0, at(3, 1, 4, 0)))
        assertFalse(c.isAvailable(0, at(3, 15, 18, 59)))
        assertTrue(c.isAvailable(0, at(3, 15, 19, 0)))
        assertTrue(c.isAvailable(1, at(9, 15, 20, 0)))
        // a month the data leaves null: not available
        assertFalse(c.isAvailable(0, at(5, 15, 20, 0)))
    }

    @Test
    fun aFilterIsAppliedOnceAnyFieldLeavesItsDefault() {
        // Each later filter changes exactly one field, so every field alone must be enough to
        // count as applied.
        assertFalse(CreatureFilter().applied())
        assertTrue(CreatureFilter(types = mutableListOf(2)).applied())
        assertTrue(CreatureFilter(completed = 2).applied())
        assertTrue(CreatureFilter(location = 0).applied())
        assertTrue(CreatureFilter(timeDelta = 0).applied())
    }
}
