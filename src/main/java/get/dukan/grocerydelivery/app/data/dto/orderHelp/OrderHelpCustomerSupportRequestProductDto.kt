/*
 * One product line inside a support request, naming the order product, its variant and any chosen
 * options.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName

data class OrderHelpCustomerSupportRequestProductDto(
    @SerializedName("order_product_id")
    val orderProductId: String,
    @SerializedName("variant_id")
    val variantID: String,
    @SerializedName("options")
    val options: List<String>? = null,
)
