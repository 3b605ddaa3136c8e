/*
 * Formats and parses dates and times as strings for the rest of the app, using fixed English
 * patterns such as "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss". Most helpers first parse their string
 * input through getDateFromSting or getDateTimeFromSting, then work on a Calendar or on raw
 * millisecond values and format the result back to a string or number. Every call builds its own
 * SimpleDateFormat, so no formatter is shared between threads. The one suspend function gets the
 * server's clock through FetchServerTime and compares a target clock time against it on the
 * server's own date.
 */
package com.norlavex.spro.common.utility

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object SSCalendar {

    /**
     * JvmStatic gives Java callers a static getter; each read formats the current device time, so
     * two reads can differ.
     */
    @JvmStatic
    fun getCurrentTimeStamp(): String {
            val strDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
            return strDate
        }
    val currentTimeStamp1: String
        get() {
            val strDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
            return strDate
        }
    val currentTimeMin: String
        get() {
            val strDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(Date())
            return strDate
        }
    fun getCurrentTimeStampFileName(): String {
        // Underscores separate the date parts, but the time part keeps its colons.
        val strDate = SimpleDateFormat("yyyy_MM_dd_HH:mm:ss", Locale.ENGLISH).format(Date())
        return strDate
    }
    @JvmStatic
    fun getCurrentTime(): String {
        val strDate = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(Date())
        return strDate
    }

    @JvmStatic
    fun timeAfter(time1Text: String?, time2Text: String?): Boolean {
        try {
            val sdf = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            val date1 = sdf.parse(time1Text)
            val calendar1 = Calendar.getInstance()
            calendar1.time = date1
            calendar1.add(Calendar.DATE, 1)
            val date2 = sdf.parse(time2Text)
            val calendar2 = Calendar.getInstance()
            calendar2.time = date2
            calendar2.add(Calendar.DATE, 1)
            if (calendar2.time.after(calendar1.time)) {
                return true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }
    @JvmStatic
    fun getCurrentDate(): String {
        val strDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        return strDate
    }

    /**
     * Rewrites a year-month-day string as day/month/year; if it can't be parsed, the result is an
     * empty string.
     */
    fun convertYMDtoDMY(date: String?): String {
        val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val requiredFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        return try {
            requiredFormat.format(simpleDateFormat.parse(date))
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }

    }
    /**
     * Compares only the calendar day. SimpleDateFormat.parse reads from the start of the string
     * and ignores trailing text, so a full timestamp is also accepted. The comparison is logged
     * through Utils.log, and a parse failure gives false.
     */
    fun isSameDate(t1: String, t2: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        try {
            val d1 = sdf.parse(t1)
            val d2 = sdf.parse(t2)

            if (d1 != null) {
                Utils.log("COM: "+t1+":"+t2+": "+d1.compareTo(d2))
                return d1.compareTo(d2) == 0
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return false
    }
    @JvmStatic
    val YMD: String
        get() {
            return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        }
    val YMDNoHypen: String
        get() {
            return SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date())
        }
    @JvmStatic
    val YMDHMS: String
        get() {
            val strDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
            return strDate
        }
    @JvmStatic
    val YMDHMSNoHypen : String
        get() {
            return SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(Date())
        }

    val currentDate2: String
        get() {
            return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        }

    /**
     * Reads the input as year-month-day, then reuses the same formatter with the caller's pattern.
     * For example, a pattern of "dd MMM" gives the day number and the short English month name.
     */
    fun formatDate(date: String?, dateFormat: String?): String {
        val sdfindia = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        var convertedDate: Date? = null
        try {
            convertedDate = sdfindia.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

        sdfindia.applyPattern(dateFormat)
        return sdfindia.format(convertedDate)


    }

    @JvmStatic
    fun secTimeDifference(dateTime1: String?, dateTime2: String?): Int {
        // Both strings must parse as full timestamps, because the !! below throws otherwise.
        val dtIn = SSCalendar.getDateTimeFromSting(dateTime1)
        val dtOut = SSCalendar.getDateTimeFromSting(dateTime2)
        // Positive when dateTime1 is later. Millisecond difference over 1000, truncated, so 90.9
        // seconds apart gives 90.
        return ((dtIn!!.time - dtOut!!.time) / 1000).toInt()
    }

    fun getDateFromSting(date: String?): Date? {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        try {
            return sdf.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

    fun dateInRange(startDate: String?, endDate: String?): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val currentDate = Date()
        var sD: Date? = null
        var eD: Date? = null
        try {
            sD = sdf.parse(startDate)
            eD = sdf.parse(endDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        if (sD != null && eD != null) {
            if (currentDate.after(sD) && currentDate.before(eD))
                return true
            else if (sdf.format(currentDate) == sdf.format(sD) || sdf.format(currentDate) == sdf.format(eD))
                return true
        }
        return false
    }

    /**
     * Returns null on a parse failure instead of throwing; the difference helpers depend on that
     * null through !!.
     */
    fun getDateTimeFromSting(dateTime: String?): Date? {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        try {
            return sdf.parse(dateTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }
    @JvmStatic
    fun getFormattedDate(date: String?) : String {
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        var setDate: Date? = null
        try {
            setDate = dateFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

        val cal: Calendar = Calendar.getInstance()
        cal.setTime(setDate)
        val dayNumberSuffix = getDayNumberSuffix(cal.get(Calendar.DATE))

        val formatter: DateFormat = SimpleDateFormat(" d'" + dayNumberSuffix + "' MMMM yyyy", Locale.ENGLISH)
        return formatter.format(cal.time)
    }
    @JvmStatic
    fun getMsgDate(date: String?) : String {
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        var setDate: Date? = null
        try {
            setDate = dateFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

        val cal: Calendar = Calendar.getInstance()
        cal.setTime(setDate)
        val dayNumberSuffix = getDayNumberSuffix(cal.get(Calendar.DATE))

        // KK is the 0–11 hour, so a time of 12:15 in the afternoon shows as "00:15 PM".
        val formatter: DateFormat = SimpleDateFormat("d'" + dayNumberSuffix + "' MMMM yyyy KK:mm a",Locale.ENGLISH)
        return formatter.format(cal.time)
    }

    @JvmStatic
    fun dayDifference(date1: String?, date2: String?): Int {
        val dtIn = SSCalendar.getDateFromSting(date1)
        val dtOut = SSCalendar.getDateFromSting(date2)
        // Divides by the milliseconds in one day and rounds to the nearest day, so both inputs
        // should be plain dates; the result is positive when date1 is later.
        return Math.round((dtIn!!.time - dtOut!!.time) / 86400000.0).toInt()
    }

    @JvmStatic
    fun minTimeDifference(dateTime1: String?, dateTime2: String?): Int {
        val dtIn = SSCalendar.getDateTimeFromSting(dateTime1)
        val dtOut = SSCalendar.getDateTimeFromSting(dateTime2)
        // The absolute value makes the order of the arguments irrelevant; 150 seconds apart gives
        // 2 either way.
        return Math.abs(((dtIn!!.time - dtOut!!.time) / 60000).toInt())
    }

    fun dayTimeDifference(dateTime1: String?, dateTime2: String?): Int {
        val dtIn = SSCalendar.getDateTimeFromSting(dateTime1)
        val dtOut = SSCalendar.getDateTimeFromSting(dateTime2)
        // Unlike dayDifference, this takes full timestamps, and partial days are dropped: 36 hours
        // apart gives 1, and minus 36 hours gives -1.
        return ((dtIn!!.time - dtOut!!.time) / 86400000).toInt()
    }
    @JvmStatic
    fun month(date1: String?, dayMinus: Int): Int {
        val dtIn = SSCalendar.getDateFromSting(date1)
        val calendar: Calendar = GregorianCalendar()
        calendar.time = dtIn
        calendar.add(Calendar.DATE, -dayMinus)
        return calendar.get(Calendar.MONTH) + 1
    }
    @JvmStatic
    fun year(date1: String?): Int {
        val dtIn = SSCalendar.getDateFromSting(date1)
        val calendar: Calendar = GregorianCalendar()
        calendar.time = dtIn
        return calendar.get(Calendar.YEAR)
    }
    @JvmStatic
    fun dayName(): String {
        val today = Date()
        return SimpleDateFormat("EEEE", Locale.ENGLISH).format(today)
    }
    @JvmStatic
    fun dayName(date1: String?): String {
        val dtIn = SSCalendar.getDateFromSting(date1)
        return (SimpleDateFormat("EEEE",Locale.ENGLISH)).format(dtIn)
    }
    @JvmStatic
    fun year(): String {
        val today = Date()
        return SimpleDateFormat("yyyy", Locale.ENGLISH).format(today)
    }

    /**
     * month is 1-based here and is turned into Calendar's 0-based month; getActualMaximum handles
     * month length and leap years, so month 2 gives day 28 or 29.
     */
    fun getLastDate(year: Int, month: Int): String {

        val cal = Calendar.getInstance()
        cal.set(year, month - 1, 1)
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE))
        val d = cal.time
        val sdi = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        return sdi.format(d)
    }
    @JvmStatic
    fun dateByMinusDayMonth(date1: String?, dayMinus: Int): String {
        val dtIn = SSCalendar.getDateFromSting(date1)
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = dtIn
        calendar.add(Calendar.DATE, -dayMinus)
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
    }
    @JvmStatic
    fun lastDateByMinusDay(date1: String?, dayMinus: Int): String {
        val dtIn = SSCalendar.getDateFromSting(date1)
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = dtIn
        calendar.add(Calendar.DATE, -dayMinus)
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
    }
    @JvmStatic
    fun month(date1: String?): Int {
        val dtIn = SSCalendar.getDateFromSting(date1)
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = dtIn
        return calendar.get(Calendar.MONTH) + 1
    }
    @JvmStatic
    fun dayOfMonth(date1: String?): Int {
        val dtIn = SSCalendar.getDateFromSting(date1)
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = dtIn
        return calendar.get(Calendar.DATE)
    }
    @JvmStatic
    fun getDateTime(date: String?) : String {
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        var setDate: Date? = null
        try {
            setDate = dateFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val cal: Calendar = Calendar.getInstance()
        cal.setTime(setDate)
        val dayNumberSuffix = getDayNumberSuffix(cal.get(Calendar.DATE))

        // hh is the 1–12 hour, unlike the KK used in getMsgDate; no year is shown.
        val formatter: DateFormat = SimpleDateFormat("d'" + dayNumberSuffix + "' MMMM hh:mm a", Locale.ENGLISH)
        return formatter.format(cal.time)
    }
    @JvmStatic
    fun getDate(date: String?) : String {
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        var setDate: Date? = null
        try {
            setDate = dateFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val cal: Calendar = Calendar.getInstance()
        cal.setTime(setDate)


        val formatter: DateFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        return formatter.format(cal.time)
    }
    @JvmStatic
    fun getDate(year: Int, month:Int, day:Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DATE, day)
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
    }

     fun getDayOfWeek(): Int {
        val calendar = Calendar.getInstance()
        // Calendar numbers the days from 1 for Sunday to 7 for Saturday.
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    private fun getDayNumberSuffix(day: Int): String {
        // 11, 12 and 13 take "th" even though they end in 1, 2 and 3.
        if (day in 11..13) {
            return "th"
        }
        // Otherwise the last digit decides: 22 % 10 = 2 gives "nd", and 23 gives "rd".
        when (day % 10) {
            1 -> return "st"
            2 -> return "nd"
            3 -> return "rd"
            else -> return "th"
        }
    }


    // Convert time in milliseconds to custom date format
    fun convertMillisToDate(timeInMillis: Long): String {
        // Uses the device's default locale, unlike the English patterns elsewhere.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = Date(timeInMillis)
        return simpleDateFormat.format(date)
    }

    /**
     * Fetch the server time and compare it with the target time
     * @param targetTimeStr in the format "HH:mm:ss"
     * @return true if the current server time is after the target time
     */
    suspend fun isCurrentTimeAfterTargetTime(context: Context?, targetTimeStr: String?): Boolean =
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher, because the fetch below may block.
            var serverDateTime: String? = null
            var serverDate: String? = null
            var serverTime: String? = null
            try {
                val maxAttempts = 3
                var attempts = 0
                // Fetch the server time, with a retry mechanism if the server time is null
                // We will attempt to fetch the server time up to maxAttempts times, with a delay of 300ms between each attempt
                while (serverDateTime == null && attempts < maxAttempts) {
                    // The loop stops as soon as any non-null string comes back, even one that
                    // doesn't split into two parts. The 300 ms delay also follows a successful
                    // attempt.
                    serverDateTime = FetchServerTime.fetchAsync(context)
                    Timber.e("SERVER_TIME serverDateTime 1: $serverDateTime")
                    serverDateTime?.split(" ")?.let {
                        // Only a value with exactly one space gives a date and a time; otherwise
                        // both stay null and the function returns false.
                        if (it.size == 2){
                            serverDate = it[0]
                            serverTime = it[1]
                        }
                    }
                    attempts++
                    delay(300)
                }
                Timber.e("SERVER_TIME attempts: $attempts")
                Timber.e("SERVER_TIME serverDateTime: $serverDateTime")
                Timber.e("SERVER_TIME date: $serverDate")
                Timber.e("SERVER_TIME time: $serverTime")
                if (serverDate == null || serverTime == null){
                    return@withContext false
                }
                // This local shadows the parameter and pins the target clock time to the server's
                // date, so the comparison always stays within the server's current day.
                val targetTimeStr = "$serverDate $targetTimeStr"
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val targetTime = sdf.parse(targetTimeStr)
                // Also shadows the outer serverTime string; from here on it holds the parsed Date.
                val serverTime = sdf.parse("$serverDate $serverTime")
                Timber.e("SERVER_TIME targetTime: $targetTime")
                Timber.e("SERVER_TIME serverTime: $serverTime")

                // If the server time is after the target time, the time has passed
                serverTime.after(requireNotNull(targetTime))
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, including a parse error or a null target, gives false instead of
                // throwing.
                return@withContext false
            }
        }

    // Function to split "2024-09-08 22:33:07" into date and time
    // Pair<String, String> return type is used to return multiple values
    fun splitDateTime(dateTime: String): Pair<String, String> {
        val parts = dateTime.split(" ")
        // Any other number of spaces, such as a date alone or three parts, gives a pair of empty
        // strings.
        return if (parts.size == 2) {
            Pair(parts[0], parts[1])
        } else {
            Pair("", "")
        }
    }
}
