/*
 * Maps colour strings to a small fixed set of text colours, with UNKNOWN as the catch-all.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

enum class TextLineColor(val value: String) {
    DEFAULT("default"),
    GREY("grey"),
    RED("red"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(value: String?): TextLineColor {
            // The match ignores case, so "Red" gives RED, while null or an unlisted string gives
            // UNKNOWN.
            return values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
