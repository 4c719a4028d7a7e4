/*
 * Maps label type strings onto a fixed set of label kinds.
 */
package get.dukan.grocerydelivery.app.domain.model.promotion

enum class BannerLabelType(val type: String) {
    AMOUNT("amount"),
    PERCENTAGE("percentage"),
    FREE_DELIVERY("free_delivery"),
    NONE("");

    companion object {
        /**
         * Scans every entry with an exact, case-sensitive match and returns NONE when no type
         * matches.
         */
        fun getType(type: String): BannerLabelType {
            BannerLabelType.values().forEach { item ->
                if (item.type == type) return item
            }
            return NONE
        }
    }
}
