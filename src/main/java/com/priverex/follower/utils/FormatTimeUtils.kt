/*
 * Formats counts for display and turns the refresh timestamp stored in Hawk under
 * "time_last_refresh" into either a polling value or a "Last sync" label. The two number
 * formatters depend only on their input. The two time methods read the same key and compare it
 * with the current clock on every call. While the key holds 0 or is unset, they return fixed
 * results: 1 and "Syncing".
 */
package com.priverex.follower.utils

import com.orhanobut.hawk.Hawk
import java.text.DecimalFormat
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

abstract class FormatTimeUtils {

    companion object {

        var timeLast = ""

        /**
         * Groups digits by thousands with the default locale's separator, so 1234567 gives
         * "1,234,567" in an English locale.
         */
        fun formatNumberGrouped(value: Int): String {
            val formatter = DecimalFormat("###,###,###")
            return formatter.format(value)
        }

        /**
         * Values below 1000 are printed as they are, and values from 1000 up are shown in
         * thousands with a K suffix. Exact multiples use integer division, so 5000 gives "5K".
         * Other values go through the one-decimal pattern, so 1530 becomes 1.53f and prints "1.5K"
         * with the locale's decimal mark. There is no larger suffix, so millions stay in K.
         */
        fun formatNumber(value: Int): String {
            val formatter: Format =
                DecimalFormat("###,###,###.#")
            if (value >= 1000) {
                if (value % 1000 == 0) {
                    return (value / 1000).toString() + "K"
                } else {
                    return formatter.format((value / 1000.0f)) + "K"
                }
            } else {
                val formatter1 =
                    DecimalFormat("###,###,###")
                return formatter1.format(value)
            }
        }

        /**
         * Returns 10 once more than 60 whole seconds have passed since the stored refresh,
         * otherwise 1, and also 1 when nothing is stored. The division truncates, so 60999 ms
         * counts as 60 s and still gives 1, while 61000 ms gives 10.
         */
        fun getDistanceTimeUpdate(): Long {
            val value = Hawk.get("time_last_refresh", 0L)
            if (value != 0L) {
                val currentTime = Calendar.getInstance().time.time
                val distance = currentTime - value
                return if (distance / 1000 > 60) 10
                else 1
            }
            return 1
        }

        fun timeLast(): String {
            val value = Hawk.get("time_last_refresh", 0L)
            if (value != 0L) {
                // Last refresh time stored in Hawk
                val timeHawk: Long = value
                // Each field is formatted on its own in the default time zone. Locale.US keeps the
                // digits ASCII so parseInt can read them.
                val yearHawk = Integer.parseInt(SimpleDateFormat("yyyy", Locale.US).format(timeHawk))
                val monthHawk = Integer.parseInt(SimpleDateFormat("MM", Locale.US).format(timeHawk))
                val dayHawk = Integer.parseInt(SimpleDateFormat("dd", Locale.US).format(timeHawk))
                val hourHawk = Integer.parseInt(SimpleDateFormat("HH", Locale.US).format(timeHawk))
                val minHawk = Integer.parseInt(SimpleDateFormat("mm", Locale.US).format(timeHawk))
                val secHawk = Integer.parseInt(SimpleDateFormat("ss", Locale.US).format(timeHawk))

                //Current Time
                val time = Calendar.getInstance().time.time
                val year = Integer.parseInt(SimpleDateFormat("yyyy", Locale.US).format(time))
                val month = Integer.parseInt(SimpleDateFormat("MM", Locale.US).format(time))
                val day = Integer.parseInt(SimpleDateFormat("dd", Locale.US).format(time))
                val hour = Integer.parseInt(SimpleDateFormat("HH", Locale.US).format(time))
                val min = Integer.parseInt(SimpleDateFormat("mm", Locale.US).format(time))
                val sec = Integer.parseInt(SimpleDateFormat("ss", Locale.US).format(time))

                val lastSync: String
                // The first field that differs, from year down to second, picks the unit. The
                // count is the absolute difference of that field alone, not the elapsed time.
                // Stored 10:59:50 with now 11:00:05 on the same day gives "1h", and 23:50 on the
                // last day of a year against 00:10 the next day gives "1 year".
                when {
                    yearHawk == year -> {
                        // check month
                        when {
                            monthHawk == month -> {
                                // check day
                                when {
                                    dayHawk == day -> {
                                        // check hour
                                        when {
                                            hourHawk == hour -> {
                                                //check min
                                                when {
                                                    // Within the same minute, equal seconds give "just
                                                    // now" and otherwise the gap in seconds, such as
                                                    // "12s". abs keeps the count positive if the stored
                                                    // time is ahead of the clock.
                                                    minHawk == min -> {
                                                        //check sec
                                                        lastSync =
                                                            if (secHawk == sec) "just now" else "${
                                                                abs(secHawk - sec)
                                                            }s"
                                                    }
                                                    else -> {
                                                        lastSync = "${abs(minHawk - min)}m"

                                                    }
                                                }
                                            }
                                            else -> {
                                                lastSync = "${abs(hourHawk - hour)}h"
                                            }
                                        }
                                    }
                                    else -> {
                                        // Only a gap of exactly 1 takes the singular, so 1 gives
                                        // "1 day" and 3 gives "3 days". Months and years follow
                                        // the same rule.
                                        val distance = abs(dayHawk - day)
                                        lastSync = if (distance > 1) {
                                            "$distance days"
                                        } else "$distance day"
                                    }
                                }
                            }

                            else -> {

                                val distance = abs(monthHawk - month)
                                lastSync = if (distance > 1) {
                                    "$distance months"
                                } else
                                    "$distance month"
                            }
                        }


                    }
                    else -> {
                        val distance = abs(yearHawk - year)
                        lastSync = if (distance > 1) {
                            "$distance years"
                        } else
                            "$distance year"
                    }
                }
                return "Last sync $lastSync"
            } else {
                // A stored 0, which is also the default for an absent key, means no refresh has
                // been recorded.
                return "Syncing"
            }
        }
    }
}
