/*
 * Enum of trial types parsed from strings.
 */
package get.dukan.grocerydelivery.app.domain.model.unlimited

enum class CariUnlimitedTrialType(val type: String?) {
    DEFAULT("default"),
    PREMIUM("premium");

    companion object {
        fun getType(type: String?): CariUnlimitedTrialType {
            // Exact match only; null or unknown input, e.g. "Premium", yields DEFAULT.
            return CariUnlimitedTrialType.values().find { it.type == type } ?: DEFAULT
        }
    }
}
