/*
 * Declares a key-value store for app settings: typed getters and setters for booleans, strings,
 * longs, objects and lists. It also covers key checks, removal, two fixed-key readers, and a bulk
 * clear that keeps chosen keys.
 */
package com.dallevik.core.data.dataSource.resources.preferences

interface PreferencesDataSource {

    fun <T> getObject(clazz: Class<T>, key: String): T?

    fun setObject(any: Any?, key: String)

    fun setList(key: String, list: List<*>)

    fun <T> getList(clazz: Class<T>, key: String): MutableList<T>?

    fun setBoolean(key: String, value: Boolean)

    fun getBoolean(key: String): Boolean

    fun setString(key: String, value: String?)
    fun setLong(key: String, value: Long)

    fun getString(key: String): String?

    fun getStringOrDefault(key: String, default: String): String
    fun getSearchPlacesRadius():Long?
    fun getOtpTooManyRequestsErrorTimestamp(default: Long):Long

    fun contains(key: String): Boolean

    fun remove(key: String)

    fun clearExcept(vararg exceptKeys: String)

}
