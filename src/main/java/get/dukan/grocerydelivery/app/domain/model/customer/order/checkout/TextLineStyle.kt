/*
 * Maps style strings to the bold, italic or normal text style.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

enum class TextLineStyle(val value: String) {
    BOLD("bold"),
    ITALIC("italic"),
    NORMAL("normal");

    companion object {
        fun fromValue(value: String?): TextLineStyle {
            // The match ignores case, and null or an unlisted value such as "underline" falls back
            // to NORMAL instead of failing.
            return values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: NORMAL
        }
    }
}
