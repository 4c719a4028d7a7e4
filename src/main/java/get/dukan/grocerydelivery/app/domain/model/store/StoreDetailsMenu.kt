/*
 * Wraps a menu's info, delivery details and display configuration, and exposes their values
 * through read-only properties so callers need not reach into the parts. Only isSelected is
 * mutable; it defaults to false. Because it is a constructor property, it takes part in equals and
 * hashCode, so two menus that differ only in selection are not equal.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class StoreDetailsMenu(
    val info: StoreDetailsMenuInfo,
    val details: StoreDetailsMenuDetails,
    val configurations: StoreDetailsMenuConfigurations,
    var isSelected: Boolean = false,
) {
    val deliveryFee: Double
        get() = details.displayFee

    val deliveryFeeWithoutBenefit: Double
        get() = details.displayFeeWithoutBenefit

    val deliveryTime: String
        get() = details.orderDeliveryTime

    val iconActiveUrl: String
        get() = info.iconActiveUrl

    val iconInactiveUrl: String
        get() = info.iconInactiveUrl

    val id: Int
        get() = info.id

    // The store delivers itself unless the delivery mode is "platform".
    val isOrderDeliveryProvidedByStore: Boolean
        get() = details.deliveryMode != "platform"

    /**
     * The comparison is exact and case-sensitive, so any other type string, such as "Simple",
     * counts as not simple.
     */
    val isSimpleMenu: Boolean
        get() = info.type == "simple"

    val minimumOrderAmount: Double
        get() = details.minimumOrderAmount

    val name: String
        get() = info.name

    val numberOfProductsPerRow: Int
        get() = info.productsPerRow

    val purpose: String
        get() = info.purpose

    val type: String
        get() = info.type

    fun showDeliveryTime(): Boolean =
        configurations.canShowDeliveryTime

    fun showOpeningHours(): Boolean =
        configurations.canShowOpeningHours
}
