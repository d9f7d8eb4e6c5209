/*
 * Checks how FormatTimeUtils shortens counts, and the last-sync text it builds from the
 * time_last_refresh value stored in Hawk.
 */
package com.priverex.follower.utils

import android.app.Application
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormatTimeUtilsTest {

    @Test
    fun countsAreShortenedInThousands() {
        // Numbers below 1000 stay as they are. From 1000 up the count is shown in thousands: 1500
        // shows as 1.5K, and 2000 as 2K with no decimal.
        assertEquals("999", FormatTimeUtils.formatNumber(999))
        assertEquals("1.5K", FormatTimeUtils.formatNumber(1500))
        assertEquals("2K", FormatTimeUtils.formatNumber(2000))
        assertEquals("12,345", FormatTimeUtils.formatNumberGrouped(12345))
    }

    @Test
    fun lastSyncTextFromTheStoredRefreshTime() {
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        Hawk.deleteAll()
        // With no refresh time stored, the text is Syncing and the update distance is 1.
        assertEquals("Syncing", FormatTimeUtils.timeLast())
        assertEquals(1L, FormatTimeUtils.getDistanceTimeUpdate())
        val threeYearsAgo = Calendar.getInstance().apply { add(Calendar.YEAR, -3) }.timeInMillis
        Hawk.put("time_last_refresh", threeYearsAgo)
        assertEquals("Last sync 3 years", FormatTimeUtils.timeLast())
        // A refresh three years back gives a distance of 10.
        assertEquals(10L, FormatTimeUtils.getDistanceTimeUpdate())
        Hawk.put("time_last_refresh", Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.timeInMillis)
        // A single year reads "year", without the plural s.
        assertEquals("Last sync 1 year", FormatTimeUtils.timeLast())
    }
}
