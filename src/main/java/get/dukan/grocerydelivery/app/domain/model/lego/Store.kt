package get.dukan.grocerydelivery.app.domain.model.lego

import get.dukan.grocerydelivery.app.domain.model.customer.favourite.FavouriteStore
import get.dukan.grocerydelivery.app.domain.model.promotion.BannerLabelType
import get.dukan.grocerydelivery.app.presentation.view.component.storeInfo.BasicStoreInfo

// region Store domain model

/**
 * Store domain model.
 *
 * - Computed properties expose exactly what callers need without callers knowing how to navigate
 *   the nested structure.
 * - Predicate functions express business rules as single-expression functions.
 * - [optBasicStoreInfo] / [optFavouriteStore] let mappers be one-liners.
 */

data class Store(
    val action: String?,
    val indexes: Indexes,
    val info: StoreInfo,
    val delivery: StoreDelivery,
    val verticals: List<StoreVertical>,
    val extra: StoreExtra?,
) {
    // ── Info accessors ────────────────────────────────────────────────────────

    val id: Int get() = info.id
    /**
     * These accessors read through to info on every call and take no part in data class equality,
     * which uses only constructor properties.
     */
    val vendorId: Int get() = info.vendorId
    val name: String? get() = info.name
    val logoUrl: String? get() = info.logo
    val bannerUrl: String? get() = info.banner
    val heroUrl: String? get() = info.hero
    val countryCode: String get() = info.isoTwoCode
    val currencyCode: String get() = info.currencyCode
    val averageRating: Double get() = info.averageRating

    // ── Status predicates ─────────────────────────────────────────────────────

    val isFavorite: Boolean get() = info.isFavorite

    /**
     * For any store, exactly one of isOpen, isPreOrderOnly and isNoOrdersAllowed is true.
     */
    val isOpen: Boolean get() = info.isOpen

    /**
     * True when the store is closed but still accepts scheduled/pre-orders.
     */
    val isPreOrderOnly: Boolean get() = !info.isOpen && info.allowScheduledOrders

    /**
     * True when the store cannot accept any orders right now.
     */
    val isNoOrdersAllowed: Boolean get() = !info.isOpen && !info.allowScheduledOrders

    val isOutOfRange: Boolean get() = info.isOutOfRange

    /**
     * A missing extra or unlimited section counts as no subscription.
     */
    fun hasCariUnlimited(): Boolean = extra?.unlimited?.hasCariUnlimited ?: false

    // ── Delivery — domain-level predicates and accessors ──────────────────────

    /**
     * True when the delivery mode is anything other than "platform".
     */
    val isOrderDeliveryProvidedByStore: Boolean get() = delivery.deliveryMode != "platform"

    val deliveryFee: Double get() = delivery.fee

    val deliveryModeDescription: String get() = delivery.deliveryModeDescription

    val deliveryTime: String get() = delivery.orderDeliveryTime

    // ── Prize campaign ────────────────────────────────────────────────────────

    val prizeCampaign: StorePrizeCampaign? get() = extra?.prizeCampaign

    /**
     * Only the presence of a campaign object is checked.
     */
    fun hasActivePrizeCampaign(): Boolean = extra?.prizeCampaign != null

    // ── Promotion optionality ─────────────────────────────────────────────────

    fun hasPromotion(): Boolean = extra?.promotion != null

    /**
     * Null when extra or its promotion is absent.
     */
    val promotionBannerLabelType: BannerLabelType? get() = extra?.promotion?.bannerLabelType

    /**
     * A missing promotion or a null flag both read as false.
     */
    fun hasFreeDelivery(): Boolean = extra?.promotion?.hasFreeDelivery == true

    val promotionDescription: String? get() = extra?.promotion?.description

    /**
     * Splits the promotion banner label on spaces and returns its first two parts.
     * Falls back to the whole label, or to empty strings when no promotion is present.
     */
    val promotionBannerLabels: Pair<String, String>
        get() {
            // Splits on single spaces only, so doubled spaces produce empty parts.
            val bannerLabel = extra
                ?.promotion
                ?.bannerLabel
                ?.split(" ")
            return when {
                // Keeps the first two parts and drops the rest, so "50% OFF today" gives ("50%",
                // "OFF"). A split result is never empty, so this branch needs at least one space
                // in the label.
                !bannerLabel.isNullOrEmpty() && bannerLabel.size >= 2 ->
                    Pair(bannerLabel[0], bannerLabel[1])

                // A one-word label such as "SALE" gives ("SALE", "").
                extra?.promotion?.bannerLabel != null -> Pair(extra?.promotion?.bannerLabel ?: "", "")

                else -> Pair("", "")
            }
        }

    // ── Mapping helpers ───────────────────────────────────────────────────────

    /**
     * Maps this store to a [BasicStoreInfo] — a lightweight presentation-layer object.
     */
    fun optBasicStoreInfo(): BasicStoreInfo =
        BasicStoreInfo(
            name,
            logoUrl,
            countryCode,
            averageRating,
            isPreOrderOnly,
            isNoOrdersAllowed,
            deliveryFee,
            deliveryTime,
            promotionDescription,
            hasCariUnlimited(),
            false,
            false,
            isOpen,
            false,
        )

    /**
     * Maps this store to a [FavouriteStore] for the favorites list.
     */
    fun optFavouriteStore(): FavouriteStore =
        FavouriteStore(
            id = info.id,
            vendorId = info.vendorId,
            name = info.name,
            analyticsName = info.analyticsName,
            logo = info.logo,
            banner = info.banner,
            averageRating = info.averageRating,
            currencyCode = info.currencyCode,
            orderDeliveryTime = delivery.orderDeliveryTime,
            action = action,
        )
}

// endregion
