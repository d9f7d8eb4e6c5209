/*
 * Checks the relative post-time text TimeUtils gives, which takes seconds since the epoch, and its
 * day values, which are year, month and day packed into one integer.
 */
package com.priverex.follower.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class TimeUtilsTest {
    /**
     * Returns epoch seconds, the unit timeLongToDateMediaFeed takes, hence milliseconds divided by
     * 1000.
     */
    private fun secondsAgo(seconds: Long) = System.currentTimeMillis() / 1000 - seconds

    @Test
    fun mediaFeedTimeTexts() {
        assertEquals("just now", TimeUtils.timeLongToDateMediaFeed(secondsAgo(5)))
        // Units are rounded down: 90 seconds shows as 1 m, and ten days as 1 w.
        assertEquals("1 m ago", TimeUtils.timeLongToDateMediaFeed(secondsAgo(90)))
        assertEquals("3 h ago", TimeUtils.timeLongToDateMediaFeed(secondsAgo(3 * 3600 + 60)))
        assertEquals("2 d ago", TimeUtils.timeLongToDateMediaFeed(secondsAgo(2 * 86400 + 60)))
        assertEquals("1 w ago", TimeUtils.timeLongToDateMediaFeed(secondsAgo(10 * 86400)))
        // An old enough post switches from a relative text to an absolute year, month and day.
        assertEquals("2020 Jan 05", TimeUtils.timeLongToDateMediaFeed(
            Calendar.getInstance().apply { set(2020, Calendar.JANUARY, 5, 12, 0) }.timeInMillis / 1000))
    }

    @Test
    fun daysAreYearMonthDayIntegers() {
        val c = Calendar.getInstance().apply { set(2024, Calendar.FEBRUARY, 29, 23, 59) }
        // The value is year × 10000 + month × 100 + day, read in the default time zone.
        assertEquals(20240229, TimeUtils.getTimeFollow(c.timeInMillis))
        val today = TimeUtils.getTimeFollow()
        val first = TimeUtils.getFirstDayOfMonth()
        val last = TimeUtils.getLastDayOfMonth()
        // today / 100 * 100 clears the two day digits, so adding 1 gives the first of the current
        // month.
        assertEquals(today / 100 * 100 + 1, first)
        // last % 100 is the day part, which must match the real length of this month, from 28 to
        // 31.
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), last % 100)
    }
}
