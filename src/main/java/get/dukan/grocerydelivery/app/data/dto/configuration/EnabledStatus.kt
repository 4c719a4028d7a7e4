/*
 * Maps configuration status strings to ENABLED or DISABLED.
 */
package get.dukan.grocerydelivery.app.data.dto.configuration

enum class EnabledStatus(val status: String) {
    ENABLED("enabled"),
    DISABLED("disabled");

    companion object {
        // Unknown values fall back to DISABLED.
        fun getStatus(s: String): EnabledStatus {
            // The match is exact and case-sensitive, so "Enabled" also yields DISABLED.
            return EnabledStatus.values().firstOrNull { it.status == s } ?: DISABLED
        }
    }
}
