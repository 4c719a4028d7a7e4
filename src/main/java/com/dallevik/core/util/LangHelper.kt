/*
 * Reads and sets the app-wide locale through AppCompatDelegate, falling back to the JVM default
 * locale when no app locale is set.
 */
package com.dallevik.core.util

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

object LangHelper {
    class Languages

    fun getLanguageCode(): String {
        return AppCompatDelegate.getApplicationLocales()[0]?.language ?: Locale.getDefault().language
    }

    fun isArabic(): Boolean {
        return getLanguageCode() == "ar"
    }

    fun setLanguage(lang: Lang) {
        // setLanguage(Lang.ARABIC) passes the tag ar-MA.
        AppCompatDelegate.setApplicationLocales(
            LocaleListCompat
                .forLanguageTags(
                    "${lang.languageCode}-${lang.countryCode}"
                )
        )
    }
}
