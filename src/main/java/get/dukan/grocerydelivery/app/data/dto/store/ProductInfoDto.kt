/*
 * Carries a product's identity, text, images and raw availability string. toProduct converts
 * availabilityStatus with ProductAvailabilityStatus.getStatus, maps images to their URLs and
 * copies the remaining fields.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class ProductInfoDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("analytics_name")
    val analyticsName: String?,
    @SerializedName("images")
    val images: List<ImageDto>?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("availability_status")
    val availabilityStatus: String,
    @SerializedName("menu_id")
    val menuId: Int
)
