/*
 * Gson forms of an ordered product, its variant and the variant's options, each with a mapper to
 * its domain type. toOrderProduct maps the variant, which maps its options, so one call converts
 * the whole tree.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderProduct
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderProductOption
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderProductVariant

data class OrderProductDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("order_product_id") val orderProductId: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("unit_price") val unitPrice: Double,
    @SerializedName("total_price") val totalPrice: Double,
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("special_request") val specialRequest: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("variant") val variant: OrderProductVariantDto,
) {
    /**
     * Arguments are positional, so their order must follow OrderProduct's constructor parameters.
     */
    fun toOrderProduct() = OrderProduct(
        id, name, orderProductId, quantity, unitPrice, totalPrice, categoryId, specialRequest, image,
        variant.toOrderProductVariant()
    )
}

data class OrderProductVariantDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("order_product_id") val orderProductId: String,
    @SerializedName("options") val options: List<OrderProductOptionDto>?,
) {
    /**
     * A missing options array becomes an empty list. For example, JSON without "options" gives a
     * variant with no options, so domain code need not check for null.
     */
    fun toOrderProductVariant() = OrderProductVariant(
        id, name, orderProductId, options?.map { it.toOrderProductOption() } ?: emptyList()
    )
}

data class OrderProductOptionDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("unit_price") val unitPrice: Double,
) {
    /**
     * Positional as well, in the order id, name, quantity, unit price.
     */
    fun toOrderProductOption() = OrderProductOption(id, name, quantity, unitPrice)
}
