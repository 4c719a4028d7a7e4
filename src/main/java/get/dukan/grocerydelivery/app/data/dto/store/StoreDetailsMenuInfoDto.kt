/*
 * Carries a menu's identity, icons, type, booking flags and row layout as parsed from JSON, and
 * turns them into the domain StoreDetailsMenuInfo. Every field copies across unchanged except the
 * booking type, which arrives as a string and is resolved to an AllowedMenuBookingType entry.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.dallevik.core.enum_.AllowedMenuBookingType
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.StoreDetailsMenuInfo

data class StoreDetailsMenuInfoDto(
    @SerializedName("id")
    val id: Int,
   @SerializedName("name")
    val name: String,
    @SerializedName("purpose")
    val purpose: String,
    @SerializedName("icon_active_url")
    val iconActiveUrl: String,
    @SerializedName("icon_inactive_url")
    val iconInactiveUrl: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("allowed_menu_booking_type")
    val allowedMenuBookingType: String,
    @SerializedName("allow_combination_with_other_menus")
    val allowCombinationWithOtherMenus : Boolean,
    @SerializedName("products_per_row")
    val productsPerRow : Int
) {
    /**
     * The booking type is found by comparing the raw string with each entry's value and taking the
     * first exact, case-sensitive match. A string that matches no entry, such as an unknown or
     * differently cased value, resolves to ALL instead of failing the whole mapping.
     */
    fun toStoreDetailsMenuInfo() = StoreDetailsMenuInfo(
        id = id,
        name = name,
        purpose = purpose,
        iconActiveUrl = iconActiveUrl,
        iconInactiveUrl = iconInactiveUrl,
        type = type,
        allowedMenuBookingType = AllowedMenuBookingType.values()
            .firstOrNull { it.value == allowedMenuBookingType }
            ?: AllowedMenuBookingType.ALL,
         allowCombinationWithOtherMenus = allowCombinationWithOtherMenus,
        productsPerRow = productsPerRow
    )
}
