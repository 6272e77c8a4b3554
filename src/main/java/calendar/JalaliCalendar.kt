/*
 * Keeps the date in the inherited Gregorian fields in the default time zone and converts it to
 * Jalali only when formatting.
 */
package calendar

import java.util.GregorianCalendar
import java.util.Locale

/**
 * A Gregorian calendar that formats its date in the Jalali (Persian) calendar.
 */
class JalaliCalendar() : GregorianCalendar() {
    constructor(timeInMillis: Long) : this() {
        this.timeInMillis = timeInMillis
    }

    /** The Jalali year, month (1-12) and day of this calendar's date. */
    fun jalaliDate(): IntArray {
        val gy = get(YEAR)
        val gm = get(MONTH) + 1
        val gd = get(DAY_OF_MONTH)
        val monthDays = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
        val gy2 = if (gm > 2) gy + 1 else gy
        var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + monthDays[gm - 1]
        var jy = -1595 + 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        // For example, days 400 adds 1 to jy and leaves days at 34.
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        // Days 0 to 185 fall in the 31-day months 1 to 6, and later days fall in 30-day months.
        // For example, days 271 gives month 7 + 85/30 = 9 and day 1 + 85%30 = 26.
        val jm = if (days < 186) 1 + days / 31 else 7 + (days - 186) / 30
        val jd = 1 + if (days < 186) days % 31 else (days - 186) % 30
        return intArrayOf(jy, jm, jd)
    }

    /** The Jalali date, e.g. "1403/09/26". */
    fun formatDate(): String {
        val (year, month, day) = jalaliDate()
        // Locale.US keeps ASCII digits whatever the device locale is.
        return String.format(Locale.US, "%04d/%02d/%02d", year, month, day)
    }

    /** The Jalali date and the 24-hour time, e.g. "1403/09/26 14:05". */
    fun format(): String = String.format(Locale.US, "%s %02d:%02d", formatDate(), get(HOUR_OF_DAY), get(MINUTE))
}
