/*
 * Gson reads an offer store as three nested JSON objects under the keys info, delivery and extra.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class OfferStoreDto(
    @SerializedName("info")
    val info: OfferStoreInfoDto,
    @SerializedName("delivery")
    val delivery: OfferStoreDeliveryDto,
    @SerializedName("extra")
    val extra: OfferStoreExtraDto
)
