/*
 * Combines a store's info, country, extra data and menus into one model and exposes them through
 * computed shortcuts. Menu-dependent values come from selectedMenu, the first menu flagged as
 * selected. They become null or fall back to defaults when no menu is flagged. Two conversions
 * copy these values into the favourite-store and cart-store models.
 */
package get.dukan.grocerydelivery.app.domain.model.store

import com.dallevik.core.enum_.AllowedMenuBookingType
import get.dukan.grocerydelivery.app.domain.model.customer.favourite.FavouriteStore

/**
 * Every shortcut below is a getter with no backing field, so it re-reads the wrapped objects on
 * each call rather than caching a value.
 */
data class StoreDetails(
    val info            : StoreDetailsInfo,
    val country         : StoreCountry,
    val extra           : StoreDetailsExtra,
    val menus           : List<StoreDetailsMenu>
) {
    // ── Info shortcuts ────────────────────────────────────────────────────────
    val id                  get() = info.id
    /**
     * optCartStore turns this into a String for the cart model.
     */
    val vendorId            get() = info.vendorId
    val name                get() = info.name
    val analyticsName       get() = info.analyticsName
    val logoUrl             get() = info.logo
    val averageRating       get() = info.averageRating
    val isOpen              get() = info.isOpen
    val isOutOfRange        get() = info.isOutOfRange
    val isFavorite          get() = info.isFavourite
    val openingHours        get() = info.openingHours
    /**
     * hasMultipleOpeningSlots counts these, so it is true for two or more slots and false for one
     * or none.
     */
    val openingHoursSlots   get() = info.openingHoursSlots

    // ── Selected menu helpers ─────────────────────────────────────────────────
    val selectedMenu        get() = menus.firstOrNull { it.isSelected }
    /**
     * Null, like deliveryFee below, whenever no menu is selected; if several menus are flagged,
     * the first in list order wins.
     */
    val deliveryTime        get() = selectedMenu?.deliveryTime
    val deliveryFee         get() = selectedMenu?.deliveryFee
    /**
     * Returns the first menu whose info id matches, or null when none does; duplicate ids are not
     * detected.
     */
    fun getMenuById(menuId: Int): StoreDetailsMenu? = menus.firstOrNull { menuId == it.info.id }
    fun getMenuByPurpose(purpose: String): StoreDetailsMenu? = menus.firstOrNull { purpose == it.info.purpose }

    // ── Allowed booking type ──────────────────────────────────────────────────
    fun isNoOrdersAllowed(menu: StoreDetailsMenu? = selectedMenu) =
        !isOpen && menu?.info?.allowedMenuBookingType == AllowedMenuBookingType.INSTANT_ONLY
    /**
     * Both checks are false while the store is open. When it is closed, an INSTANT_ONLY menu
     * blocks all orders and any other type allows pre-orders. With no menu, null differs from
     * INSTANT_ONLY, so pre-orders count as allowed.
     */
    fun isPreOrdersAllowed(menu: StoreDetailsMenu? = selectedMenu) =
        !isOpen && menu?.info?.allowedMenuBookingType != AllowedMenuBookingType.INSTANT_ONLY

    // ── Country ───────────────────────────────────────────────────────────────
    val currencyCode        get() = country.currencyCode

    // ── Promotion ─────────────────────────────────────────────────────────────
    val promotionId         get() = extra.promotion?.id
    val promotionLabel      get() = extra.promotion?.bannerLabel
    val promotionDescription get() = extra.promotion?.description
    val promotionMinOrderAmount get() = extra.promotion?.minimumOrderAmount
    /**
     * True whenever a promotion object exists, even if its label or minimum amount is null.
     */
    fun hasPromotion()      = extra.promotion != null

    // ── Unlimited ─────────────────────────────────────────────────────────────
    fun vendorHasCariUnlimited()    = extra.unlimited?.vendorHasCariUnlimited == true
    /**
     * Unlike the vendor check, this and the next return the raw value, so null means the unlimited
     * data is absent rather than false.
     */
    fun customerHasCariUnlimited()  = extra.unlimited?.customerHasCariUnlimited
    fun customerHadCariUnlimited()  = extra.unlimited?.customerHadCariUnlimited

    // ── Prize campaigns ───────────────────────────────────────────────────────
    fun hasActivePrizeCampaign()    = extra.prizeCampaigns != null

    // ── Opening hours ─────────────────────────────────────────────────────────
    fun hasMultipleOpeningSlots()   = openingHoursSlots.size > 1

    // ── Conversions ───────────────────────────────────────────────────────────
    fun optFavouriteStore() = FavouriteStore(
        id              = id,
        vendorId        = vendorId,
        name            = name,
        analyticsName   = analyticsName,
        logo            = logoUrl,
        banner          = null,
        averageRating   = averageRating,
        orderDeliveryTime = selectedMenu?.details?.orderDeliveryTime.orEmpty()
    )

    /**
     * Fills gaps with fixed defaults when no menu is selected: delivery mode "platform", zero fee
     * and minimum amounts, and combination with other menus allowed.
     */
    fun optCartStore() = CartStore(
        storeId                       = id,
        vendorId                      = vendorId.toString(),
        vendorAnalyticsName                  = analyticsName,
        storeName                           = name,
        storeStatus                        = isOpen,
        storeImgUrl                           = logoUrl.orEmpty(),
        countryCode                   = country.countryCode,
        currencyCode                  = country.currencyCode,
        deliveryMode                  = selectedMenu?.details?.deliveryMode ?: "platform",
        deliveryFee                   = selectedMenu?.details?.displayFee ?: 0.0,
        storeMinOrderAmount                  = selectedMenu?.details?.minimumOrderAmount ?: 0.0,
        promotionMinOrderAmount            = extra.promotion?.minimumOrderAmount ?: 0.0,
        promotionLabel                    = extra.promotion?.bannerLabel,
        menuId                 = selectedMenu?.info?.id.toString(),
        allowCombinationWithOtherMenus = selectedMenu?.info?.allowCombinationWithOtherMenus ?: true,
        menuPurpose                    = selectedMenu?.info?.purpose
    )
}
