/*
 * Store is one kind of home content built from separate info, delivery, vertical and extra parts.
 * Its getters and checks pass the nested fields the callers read straight through. Each property
 * is worked out again on every access, so it always matches the nested objects. Promotion and
 * prize data are optional, and the checks then give false, null or empty text.
 */
package get.dukan.grocerydelivery.app.domain.model.homeConfiguration

import get.dukan.grocerydelivery.app.domain.model.promotion.BannerLabelType

data class Store(
    val indexes: Indexes,
    val info: StoreInfo,
    val delivery: StoreDelivery,
    val verticals: List<StoreVertical>,
    val extra: StoreExtra
) : HomeContentType() {
    val averageRating: Double
        get() = info.averageRating

    val bannerUrl: String
        get() = info.banner

    val countryCode: String
        get() = info.isoTwoCode

    val currencyCode: String
        get() = info.currencyCode

    val deliveryFee: Double
        get() = delivery.fee

    val deliveryModeDescription: String
        get() = delivery.deliveryModeDescription

    val deliveryTime: String
        get() = delivery.orderDeliveryTime

    val id: Int
        get() = info.id

    val logoUrl: String?
        get() = info.logo

    val name: String
        get() = info.name

    val prizeCampaign: StorePrizeCampaign?
        get() = extra.prizeCampaign

    val promotionBannerLabelType: BannerLabelType?
        get() = extra.promotion?.bannerLabelType

    // First two space-separated words of the banner label; otherwise the whole label and an empty second part.
    val promotionBannerLabels: Pair<String, String>
        get() {
            val parts = extra.promotion?.bannerLabel?.split(" ")
            return when {
                // Example: the label "Free delivery today" gives ("Free", "delivery") and drops
                // the third word. The label "Sale" splits into one part, so it falls to the next
                // branch and gives ("Sale", "").
                !parts.isNullOrEmpty() && parts.size >= 2 -> parts[0] to parts[1]
                extra.promotion?.bannerLabel != null -> extra.promotion?.bannerLabel!! to ""
                else -> "" to ""
            }
        }

    val promotionDescription: String?
        get() = extra.promotion?.description

    fun hasActivePrizeCampaign(): Boolean {
        return extra.prizeCampaign != null
    }

    fun hasCariUnlimited(): Boolean {
        return extra.unlimited.hasCariUnlimited
    }

    fun hasFreeDelivery(): Boolean {
        // A missing promotion counts as no free delivery.
        return extra.promotion?.hasFreeDelivery ?: false
    }

    fun hasPromotion(): Boolean {
        return extra.promotion != null
    }

    fun isOpen(): Boolean {
        return info.isOpen
    }

    fun isOrderDeliveryProvidedByStore(): Boolean {
        // Any mode other than exactly "platform" counts as delivery by the store itself, including
        // an empty or differently cased value.
        return delivery.deliveryMode != "platform"
    }

    fun isOutOfRange(): Boolean {
        return info.isOutOfRange
    }
}
