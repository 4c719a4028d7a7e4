/*
 * Describes a named group of product variants as Gson reads it; the group name and the variant
 * list may each be null.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class ProductVariantGroupDto(
    @SerializedName("group_name")
    val variantGroupName: String?,
    @SerializedName("variants")
    val variants: List<ProductVariantDto>?
)
