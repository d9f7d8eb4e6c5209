/*
 * Turns instants into integer day keys in yyyyMMdd form for today, the first and last day of this
 * month, and this week's Monday, all through getTimeFollow(Long). It also formats Unix-second
 * timestamps as short "ago" labels. Because the digits run from year to day, the keys compare in
 * calendar order. Every method uses the default time zone.
 */
package com.priverex.follower.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

abstract class TimeUtils {

    companion object {

        /**
         * Only the date digits reach the key, so clearing the time fields does not change the
         * result, which always ends in 01.
         */
        fun getFirstDayOfMonth(): Int {
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar.clear(Calendar.MINUTE)
            calendar.clear(Calendar.SECOND)
            calendar.clear(Calendar.MILLISECOND)
            calendar[Calendar.DAY_OF_MONTH] = 1
            return getTimeFollow(calendar.time.time)
        }

        /**
         * Moving forward a month, then setting day 1, then stepping back one day lands on the last
         * day whatever the month's length. On January 31, the add clamps to the end of February,
         * day 1 gives February 1, and minus one day gives January 31.
         */
        fun getLastDayOfMonth(): Int {
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar.clear(Calendar.MINUTE)
            calendar.clear(Calendar.SECOND)

            calendar.clear(Calendar.MILLISECOND)
            calendar.add(Calendar.MONTH, 1)
            calendar[Calendar.DAY_OF_MONTH] = 1

            calendar.add(
                Calendar.DATE,
                -1
            ) // last day of the current month
            return getTimeFollow(calendar.time.time)
        }

        fun getTimeFollow(): Int {
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
            val time = Calendar.getInstance().time.time
            return (simpleDateFormat.format(Date(time)).toInt())
        }




        fun getTimeFollow(mTime: Long): Int {
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
            return simpleDateFormat.format(Date(mTime)).toInt()
        }


        /**
         * Steps back one day at a time until Monday, at most six steps; on a Monday it returns
         * today's key.
         */
        fun timeThisWeek(): Int {
            val calendar = Calendar.getInstance()
            while (calendar[Calendar.DAY_OF_WEEK] != Calendar.MONDAY) {
                calendar.add(Calendar.DATE, -1)
            }
            return getTimeFollow(calendar.time.time)
        }

        /**
         * timeLong is in seconds, and the branches are tried in order. A gap from 7 days up to the
         * current month's length gives weeks, 1 to 7 days gives days, 1 to 24 hours gives hours,
         * and under an hour gives minutes or "just now". Anything older prints the date as "yyyy
         * MMM dd". For example, a 10-day gap gives "1 w ago", 90 minutes gives "1 h ago" and 59
         * seconds gives "just now".
         */
        fun timeLongToDateMediaFeed(timeLong: Long): String {
            val date: Date
            val simpleDateFormat: SimpleDateFormat
            val calendar = Calendar.getInstance()
            val currentTime = calendar.time.time

            // A day in milliseconds, 86,400,000, still fits in an Int, so the product does not
            // overflow before toLong.
            var timeUnit: Long = (24 * 3600 * 1000).toLong()
            val month = (calendar.getActualMaximum(Calendar.DAY_OF_MONTH) * timeUnit)
            val dif = currentTime - (timeLong * 1000)
            return when {
                timeUnit * 7 <= dif && dif < month -> {
                    val week: Int = (dif / (7 * timeUnit)).toInt()
                    "$week w ago"
                }
                timeUnit <= dif && dif < timeUnit * 7 -> {
                    val day: Int = (dif / timeUnit).toInt()
                    "$day d ago"
                }
                3600000L <= dif && dif < timeUnit -> {
                    // dùng độ chênh lệch miliSecond
                    val hours: Int = (dif / 3600000L).toInt()
                    val minutes: Int = ((dif % 3600000L) / (1000 * 60)).toInt()

                    when {
                        hours > 0 -> {
                            "$hours h ago"
                        }

                        minutes != 0 -> "$minutes m ago"
                        else -> {
                            "just now"
                        }
                    }
                }
                dif < 3600000L -> {
                    // dùng độ chênh lệch miliSecond
                    val hours: Int = (dif / 3600000L).toInt()
                    val minutes: Int = ((dif % 3600000L) / (1000 * 60)).toInt()
                    when {
                        hours > 0 -> {
                            "${hours}h ago"
                        }
                        minutes != 0 -> "$minutes m ago"
                        else -> {
                            "just now"
                        }
                    }
                }
                else -> {
                    date = Date(timeLong * 1000)
                    simpleDateFormat = SimpleDateFormat("yyyy MMM dd")
                    simpleDateFormat.format(date)

                }
            }

        }
    }
}
