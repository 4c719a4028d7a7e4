/*
 * Implements PreferencesDataSource over one private SharedPreferences file named after the app
 * package. Objects and lists are stored as Gson JSON strings and decoded by key on read, while
 * booleans, strings and longs use the native typed entries. Every write goes through the core-ktx
 * edit block, which applies asynchronously by default, so the value is visible in memory at once
 * but reaches disk later.
 */
package com.dallevik.core.data.dataSource.resources.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SharedPreferencesDataSource(context: Context, private val gson: Gson) : PreferencesDataSource {

    companion object {

        const val KEYS_OTP_TOO_MANY_REQUESTS_ERROR_TIMESTAMP = "OtpTooManyRequestsErrorTimestamp"
        const val KEYS_SEARCH_PLACES_AUTO_COMPLETE_RADIUS = "search_places_auto_complete_radius"

    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * Key that clearExcept always keeps, even when the caller does not list it.
     */
    private val languageKey: String = "lang"

    /**
     * Returns null when the key is absent; otherwise the stored string is decoded into clazz with
     * Gson.
     */
    override fun <T> getObject(clazz: Class<T>, key: String): T? {
        return if (contains(key)) {
            val json = preferences.getString(key, null)
            if (json != null) gson.fromJson(json, clazz)
            else null
        } else null
    }

    /**
     * A null argument is stored as the JSON text null, which getObject decodes back to null.
     */
    override fun setObject(any: Any?, key: String) {
        val value = gson.toJson(any)
        preferences.edit {
            putString(key, value)
        }
    }

    override fun setList(key: String, list: List<*>) {
        val value = gson.toJson(list)
        preferences.edit {
            putString(key, value)
        }
    }

    override fun <T> getList(clazz: Class<T>, key: String): MutableList<T>? {
        return if (contains(key)) {
            val json = preferences.getString(key, null)
            if (json != null) {
                // Builds the runtime type List<clazz> so Gson yields elements of clazz instead of
                // generic maps.
                val type = TypeToken.getParameterized(MutableList::class.java, clazz).type
                Gson().fromJson(json,type)
            } else null
        } else null
    }

    override fun setBoolean(key: String, value: Boolean) {
        preferences.edit {
            putBoolean(key, value)
        }
    }

    /**
     * A key that was never stored reads as false.
     */
    override fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    override fun setString(key: String, value: String?) {
        preferences.edit {
            putString(key, value)
        }
    }

    override fun setLong(key: String, value: Long) {
        preferences.edit {
            putLong(key, value)
        }
    }

    override fun getString(key: String): String? {
        return preferences.getString(key, null)
    }

    override fun getStringOrDefault(key: String, default: String): String {
        return preferences.getString(key, default) ?: default
    }

    override fun getSearchPlacesRadius(): Long? {
        // Yields -1 when no radius is stored, so this never returns null.
        return preferences.getLong(KEYS_SEARCH_PLACES_AUTO_COMPLETE_RADIUS, -1L)
    }

    override fun getOtpTooManyRequestsErrorTimestamp(default: Long): Long {
        return preferences.getLong(KEYS_OTP_TOO_MANY_REQUESTS_ERROR_TIMESTAMP, default)
    }

    override fun contains(key: String): Boolean {
        // Membership test over a snapshot of every stored key.
        return preferences.all.keys.toList().filter {
            it == key
        }.isNotEmpty()
    }

    override fun remove(key: String) {
        preferences.edit {
            remove(key)
        }
    }

    override fun clearExcept(vararg exceptKeys: String) {

        // All removals go into one edit and apply together; the key list is read from the current
        // preferences before any removal takes effect.
        preferences.edit {
            preferences.all.keys.filter {
                it != languageKey && !exceptKeys.contains(it)
            }.forEach {
                remove(it)
            }
        }
    }

}
