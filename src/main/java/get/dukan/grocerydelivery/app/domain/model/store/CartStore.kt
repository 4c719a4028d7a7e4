/*
 * Parcelable data class holding a store's cart details, such as fees, currency and order minimums,
 * so it can pass between Android components; setPromotionData overwrites the mutable promotion
 * fields together.
 */
package get.dukan.grocerydelivery.app.domain.model.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartStore(
    val storeId: Int,
    val vendorId: String,
    val vendorAnalyticsName: String?,
    val storeName: String,
    val storeStatus: Boolean,
    val storeImgUrl: String,
    val countryCode: String,
    val currencyCode: String,
    val deliveryMode: String,
    val deliveryFee: Double,
    var storeMinOrderAmount: Double?,
    var promotionMinOrderAmount: Double?,
    var promotionLabel: String?,
    var menuId: String?,
    var menuPurpose: String?,
    var allowCombinationWithOtherMenus: Boolean
) : Parcelable {
    /**
     * True for any value other than exactly 0.0, including null, because null compared with 0.0 is
     * unequal.
     */
    fun hasPromotionMinOrderAmount(): Boolean = promotionMinOrderAmount != 0.0

    /**
     * Mutates this instance in place and returns it rather than a copy; an omitted amount becomes
     * null.
     */
    fun setPromotionData(promMinOrderAmount: Double? = null, promLabel: String?): CartStore {
        promotionMinOrderAmount = promMinOrderAmount
        promotionLabel = promLabel
        return this
    }
}
