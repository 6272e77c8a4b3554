package app.util

import calendar.JalaliCalendar

/**
 * A time in milliseconds as its Jalali date and time, e.g. "1403/09/26 14:05".
 */
fun formatTimeLabel(millis: Long): String = JalaliCalendar(millis).format()
