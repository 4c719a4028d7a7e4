/*
 * Holds the per-product display and ordering flags that Gson fills from the snake_case JSON keys;
 * ProductDto.toProduct copies each flag unchanged into Product.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class ProductConfigurationsDto(
    @SerializedName("should_open_product_details")
    val shouldOpenProductDetails: Boolean,
    @SerializedName("show_price_on_selection")
    val showPriceOnSelection: Boolean,
    @SerializedName("has_variants")
    val hasVariants: Boolean,
    @SerializedName("has_options")
    val hasOptions: Boolean,
    @SerializedName("maximum_order_quantity")
    val maximumOrderQuantity: Int
)
