/*
 * Carries a store's ids, name, rating, open and range flags, country and currency codes, logo and
 * banner from JSON into the domain StoreInfo by copying each field one to one.
 */
package get.dukan.grocerydelivery.app.data.dto.homeConfiguration

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.StoreInfo

data class StoreInfoDto(
    @SerializedName("id") val id: Int,
    @SerializedName("vendor_id") val vendorId: Int,
    @SerializedName("analytics_name") val analyticsName: String?,
    @SerializedName("name") val name: String,
    @SerializedName("average_rating") val averageRating: Double,
    @SerializedName("is_open") val isOpen: Boolean,
    @SerializedName("is_out_of_range") val isOutOfRange: Boolean,
    @SerializedName("iso_two_code") val isoTwoCode: String,
    @SerializedName("currency_code") val currencyCode: String,
    @SerializedName("logo") val logo: String?,
    @SerializedName("banner") val banner: String,
) {
    /**
     * Copies every field unchanged, with no defaults or parsing. A null analyticsName or logo
     * therefore reaches StoreInfo as null.
     */
    fun toStoreInfo() = StoreInfo(
        id = id,
        vendorId = vendorId,
        name = name,
        analyticsName = analyticsName,
        averageRating = averageRating,
        isOpen = isOpen,
        isOutOfRange = isOutOfRange,
        isoTwoCode = isoTwoCode,
        currencyCode = currencyCode,
        logo = logo,
        banner = banner
    )
}
