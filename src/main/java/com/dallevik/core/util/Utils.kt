/*
 * Small helpers: a Gson check that a string parses as JSON, and opening the dialer with a number.
 */
package com.dallevik.core.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException

fun isValidJson(json: String): Boolean {
    return try {
        JsonParser.parseString(json)
        true
    } catch (e: JsonSyntaxException) {
        false
    }
}

fun dialPhone(context: Context, phone: String) {
    // An empty number starts nothing; ACTION_DIAL only fills in the dialer, so no call permission
    // is needed.
    if (phone.isNotEmpty()) {
        context.startActivity(
            Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phone")
            },
        )
    }
}
