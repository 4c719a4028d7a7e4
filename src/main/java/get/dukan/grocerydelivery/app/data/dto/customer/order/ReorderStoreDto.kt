/*
 * Groups the info, images, delivery, schedule, country and promotion sections that Gson reads for
 * a store in a reorder response.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName

data class ReorderStoreDto(
    @SerializedName("info") val info: ReorderStoreInfoDto,
    @SerializedName("images") val images: ReorderStoreImagesDto,
    @SerializedName("delivery") val delivery: ReorderStoreDeliveryDto,
    @SerializedName("schedule") val schedule: ReorderStoreScheduleDto,
    @SerializedName("country") val country: ReorderStoreCountryDto,
    @SerializedName("promotion") val promotion: ReorderStorePromotionDto?,
)
