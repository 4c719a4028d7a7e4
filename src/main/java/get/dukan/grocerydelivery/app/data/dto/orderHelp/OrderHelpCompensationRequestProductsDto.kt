/*
 * Request entry naming one order product by its id, with the option strings chosen for it.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName

data class OrderHelpCompensationRequestProductsDto(
    @SerializedName("order_product_id")
    val orderProductId: String,
    @SerializedName("options")
    val options: List<String>

)
