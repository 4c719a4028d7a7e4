/*
 * Formats a date with a pattern using US locale symbols, in the default time zone unless a zone ID
 * is given.
 */
package get.dukan.grocerydelivery.app.presentation.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun formatDate(
    date: Date,
    pattern: String,
    timeZoneId: String? = null,
): String {
    val dateFormat =
        SimpleDateFormat(
            pattern,
            Locale.US,
        )
    // An unrecognized ID makes getTimeZone return GMT instead of failing.
    if (timeZoneId != null) {
        dateFormat.timeZone = TimeZone.getTimeZone(timeZoneId)
    }
    return dateFormat.format(date)
}
