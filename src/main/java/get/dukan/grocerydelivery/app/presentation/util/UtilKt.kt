/*
 * Shared UI helpers for formatting numbers, converting dp to pixels, counting typed characters,
 * opening links and PDFs, installing click listeners and rendering bold markup. Each function
 * stands alone with no shared state. Intent launches catch ActivityNotFoundException and show a
 * toast instead of crashing.
 */
@file:JvmName("UtilKt")

package get.dukan.grocerydelivery.app.presentation.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import get.cari.bestfooddelivery.app.R
import timber.log.Timber
import java.util.Locale

/**
 * Locale.US fixes the decimal separator to a point whatever the device locale, with two places, so
 * 3.14159 gives "3.14" and 2.0 gives "2.00".
 */
fun Double.formatDecimal(): String {
    return "%.${2}f".format(Locale.US, this)
}

/**
 * Uses the system display density and truncates toward zero, so 10 at density 2.75 gives 27.5,
 * which becomes 27.
 */
@JvmName("dpToPx")
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

@JvmName("dpToPx")
fun Float.dpToPxFloat(): Float = (this * Resources.getSystem().displayMetrics.density)

/**
 * Only reports the length and never cuts input, so an EditText limit has to be set separately.
 */
fun watchTextWithLimit(
    text: EditText,
    context: Context,
    maxLength: Int,
    charCount: TextView,
    onLengthChanged: ((length: Int) -> Unit)? = null
) {
    // Shows 0 until the first edit, even if the field already holds text.
    charCount.text = "0/$maxLength"
    text.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val length = if (s == null) {
                0
            } else {
                s.length
            }
            // The callback runs before the counter text and colour are updated.
            onLengthChanged?.invoke(length)
            charCount.text = "$length/$maxLength"
            // At or over the limit the counter and its drawable tint switch to colorPrimary; below
            // it they use text_neutral_30.
            if (length >= maxLength) {
                charCount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                try {
                    charCount.compoundDrawableTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
                } catch (e: Exception  ) {
                    Timber.e(e)
                }

            } else {
                charCount.setTextColor(ContextCompat.getColor(context, R.color.text_neutral_30))
                try {
                    charCount.compoundDrawableTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_neutral_30))
                } catch (e: Exception) {
                    Timber.e(e)
                }

            }
        }
    })
}


/**
 * Returns the text unchanged below 100 characters and otherwise keeps the first 100 with no
 * ellipsis, so 150 characters become 100.
 */
fun truncateText(input: String): String {
    if (input.length < 100) return input
    val truncatedText = input.substring(0, 100)
    return truncatedText
}

fun openUrl(context: Context, url: String) {
    val correctUrl = when {
        url.startsWith("http://") -> url
        url.startsWith("https://") -> url
        else -> "http://" + url
    }
    val uri = Uri.parse(correctUrl)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, "Please download a browser app", Toast.LENGTH_SHORT).show()
        Timber.e(e)
    }
}


fun openPdf(context: Context, url: String) {

    val intent = Intent(Intent.ACTION_VIEW)
    val uri = Uri.parse(url)
    intent.setDataAndType(uri, "application/pdf")

    val chooserIntent = Intent.createChooser(intent, context.getString(R.string.chooser_title))

    // NEW_TASK lets the chooser start from a non-activity context; assigning flags replaces any
    // flags set earlier.
    chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    try {
        context.startActivity(chooserIntent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, "Please download a pdf viewer app", Toast.LENGTH_SHORT).show()
        Timber.e(e)
    }


}

/**
 * Passes the view, 1000 and function to DebouncedClickListener and installs it as the click
 * listener, replacing any earlier one.
 */
fun setOnSafeClickListener(function: () -> Unit, view: View) = view.setOnClickListener(
    DebouncedClickListener(
        view, 1000, function
    )
)

/**
 * Turns **text** pairs into bold spans with the markers removed. For example, "a **b** c" yields
 * "a b c" with only "b" bold. Because the match is lazy, "**x** and **y**" gives two spans, and an
 * unpaired ** stays as plain text.
 */
fun String.toBoldSpannable(): SpannableStringBuilder {
    val boldPattern =
        Regex("\\*\\*(.*?)\\*\\*") // Regex to capture text between ** and includes the surrounding **
    val spannableString = SpannableStringBuilder()
    var lastIndex = 0

    boldPattern.findAll(this).forEach { matchResult ->
        val startIndex = matchResult.range.first
        // range.last is inclusive and points at the final asterisk, which is why lastIndex later
        // moves one past it.
        val endIndex = matchResult.range.last
        val boldText = matchResult.groupValues[1]

        // Append the text before the bold text
        spannableString.append(this.substring(lastIndex, startIndex))

        // Record the start index for the span
        val start = spannableString.length

        // Append the bold text (without **)
        spannableString.append(boldText)

        // Record the end index for the span
        val end = spannableString.length

        // Apply bold span to the appended text
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Update the last index to continue from after the bold text
        lastIndex = endIndex + 1
    }

    // Append the remaining text after the last bold text
    spannableString.append(this.substring(lastIndex))

    return spannableString
}
