/*
 * Gson serializes this request body to send a promotion code together with a store id.
 */
package get.dukan.grocerydelivery.app.data.dto.promotion

import com.google.gson.annotations.SerializedName

data class ValidatePromotionRequestDto(
    @SerializedName("code") val code: String,
    @SerializedName("store_id") val storeId: String
)
