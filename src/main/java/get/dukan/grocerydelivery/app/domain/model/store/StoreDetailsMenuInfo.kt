/*
 * Immutable value holder describing one store menu for display, including icon URLs, its booking
 * type, whether it combines with other menus, and grid width.
 */
package get.dukan.grocerydelivery.app.domain.model.store

import com.dallevik.core.enum_.AllowedMenuBookingType

data class StoreDetailsMenuInfo(
    val id: Int,
    val name: String,
    val purpose: String,
    val iconActiveUrl: String,
    val iconInactiveUrl: String,
    val type: String,
    val allowedMenuBookingType: AllowedMenuBookingType,
    val allowCombinationWithOtherMenus: Boolean,
    val productsPerRow: Int
)
