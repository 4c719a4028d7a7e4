/*
 * Carries a store's basic info as read by Gson and turns it into the domain StoreInfo, filling
 * absent flags with fixed defaults.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.StoreInfo

data class StoreInfoDto (
    @SerializedName("id")
    val id: Int,
    @SerializedName("vendor_id")
    val vendorId: Int,
    @SerializedName("analytics_name")
    val analyticsName: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("average_rating")
    val averageRating: Double,
    @SerializedName("is_open")
    val isOpen: Boolean?,
    @SerializedName("is_favorite")
    val isFavorite: Boolean?,
    @SerializedName("allow_scheduled_orders")
    val allowScheduledOrders: Boolean?,
    @SerializedName("is_out_of_range")
    val isOutOfRange: Boolean?,
    @SerializedName("iso_two_code")
    val isoTwoCode: String,
    @SerializedName("currency_code")
    val currencyCode: String,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("hero")
    val hero: String?
){
    /**
     * Arguments are positional, so they must match StoreInfo's parameter order; here name comes
     * before analyticsName, unlike the fields above. A null open or scheduling flag becomes true
     * and a null favorite or out-of-range flag becomes false. A payload without all four therefore
     * gives an open, schedulable, non-favorite, in-range store.
     */
    fun toStoreInfo() = StoreInfo(
        id,
        vendorId,
        name,
        analyticsName,
        averageRating,
        isOpen?: true,
        isFavorite?: false,
        allowScheduledOrders?: true,
        isOutOfRange?: false,
        isoTwoCode,
        currencyCode,
        logo,
        banner,
        hero
    )
}
