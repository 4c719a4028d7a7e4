/*
 * Gson-bound reply to a support image upload, carrying only the image name, which is wrapped
 * unchanged in the domain response.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportRequestImageUploadResponse

class CustomerSupportRequestImageUploadResponseDto(
    @SerializedName("image_name")
    val imageName: String,
) {
    fun toCustomerSupportRequestImageUploadResponse() = CustomerSupportRequestImageUploadResponse(
        imageName
    )
}
