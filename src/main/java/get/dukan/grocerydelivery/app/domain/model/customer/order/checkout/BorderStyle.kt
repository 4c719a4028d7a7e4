package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

/**
 * Each value is the lowercase string form, which fromValue matches ignoring case.
 */
enum class BorderStyle(val value: String) {
    SOLID("solid"),
    DOTTED("dotted"),
    DASHED("dashed");

    companion object {
        // Unknown or missing values fall back to SOLID
        fun fromValue(value: String?): BorderStyle =
            entries.firstOrNull { it.value.equals(value, true) } ?: SOLID
    }
}
