/*
 * Describes one product shown inside a store search result.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class SearchStoreProduct(
    val id: String,
    val name: String,
    val analyticsName: String,
    val image: String?,
    val price: Double,
    val priceAfterDiscount: Double,
    val showPriceOnSelection: Boolean,
    val menuId: Int,
    val action: String?
) {

    /**
     * Any difference between the two prices counts as a discount, for example 5.0 and 4.5. The
     * prices are compared with exact Double equality.
     */
    fun hasDiscount() = !(price == priceAfterDiscount)

    fun shouldShowPriceOnSelection(): Boolean {
        return this.showPriceOnSelection
    }
}
