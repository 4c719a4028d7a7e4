/*
 * Pairs English and Arabic with language and country codes for locale tags.
 */
package com.dallevik.core.util

enum class Lang(val languageCode: String, val countryCode: String) {
    ENGLISH(languageCode = "en", countryCode = "US"),
    ARABIC(languageCode = "ar", countryCode = "MA")
}
