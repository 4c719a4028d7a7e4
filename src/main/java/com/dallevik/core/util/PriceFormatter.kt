/*
 * Formats a price as currency for the current app language, then adjusts the text: a space before
 * the first digit, commas to dots in Arabic, and KWD shortened to KD.
 */
package com.dallevik.core.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

fun formatPrice(currency: String?, price: Double): String {
    // The currency argument becomes the Locale's country, and getCurrencyInstance derives the
    // currency from that country; null or blank uses KW.
    val currencyStr = if (currency.isNullOrBlank()) "KW" else currency
    val locale = Locale(LangHelper.getLanguageCode(), currencyStr)
    val format = NumberFormat.getCurrencyInstance(locale)
    if (format is DecimalFormat) {
        val decimalSymbols: DecimalFormatSymbols = DecimalFormat().decimalFormatSymbols
        decimalSymbols.currency = format.currency
        decimalSymbols.currencySymbol = format.currency.getSymbol(locale)
        format.decimalFormatSymbols = decimalSymbols
    }
    val rawOutput = format.format(price)

    var formattedOutput = ""
    for (char in rawOutput) {
        when (char.isDigit()) {
            true -> {
                // Only the first digit gets a space: KWD1,234.500 becomes KWD 1,234.500, then KD
                // 1,234.500 after the final replace.
                if (!formattedOutput.contains(" ")) {
                    formattedOutput += " "
                }
                formattedOutput += char
            }

            false -> {
                formattedOutput += char
            }
        }
    }

    val base = when (LangHelper.isArabic()) {
        true -> formattedOutput.replace(",", ".")
        else -> formattedOutput
    }
    // trim drops the leading space added when the raw text starts with a digit.
    return base.replace("KWD", "KD").trim()
}
