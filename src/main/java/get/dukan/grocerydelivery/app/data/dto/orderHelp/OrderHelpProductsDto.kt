/*
 * Converts a product entry for order help, whose JSON keys include order_product_id and
 * variant_id, into the domain OrderHelpProduct, mapping each nested option DTO along the way.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProduct

class OrderHelpProductsDto(
    @SerializedName("name") val name: String,
    @SerializedName("order_product_id") val orderProductId: String,
    @SerializedName("variant_id") val variantId: String,
    @SerializedName("options") val options: List<OrderHelpProductOptionDto>?
) {
    /**
     * A missing or null options array becomes an empty list, so OrderHelpProduct never gets null
     * options.
     */
    fun toOrderHelpProducts(): OrderHelpProduct {
        return OrderHelpProduct(
            name, orderProductId, variantId, options?.map { it.toOrderHelpProductOption() } ?: listOf()
        )
    }
}
