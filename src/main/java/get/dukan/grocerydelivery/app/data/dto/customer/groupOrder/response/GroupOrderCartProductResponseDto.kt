/*
 * Holds one product line of a group-order cart as Gson reads it from JSON, and turns it into the
 * domain GroupOrderCartProduct. The conversion copies the scalar fields directly and hands the
 * nested variant and each option group to their own DTO converters, so one call maps the whole
 * tree.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderCartProduct

/**
 * The JSON key total_price fills totalPriceAfterDiscount, and total_price_before_discount fills
 * the nullable totalPrice, so the property names do not match their JSON keys.
 */
data class GroupOrderCartProductResponseDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("menu_id") val menuId: Int,
    @SerializedName("analytics_name") val analyticsName: String?,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("special_request") val specialRequest: String?,
    @SerializedName("total_price") val totalPriceAfterDiscount: Double,
    @SerializedName("total_price_before_discount") val totalPrice: Double?,
    @SerializedName("unit_price") val unitPrice: Double,
    @SerializedName("image") val image: String?,
    @SerializedName("variant") val variant: GroupOrderCartProductVariantResponseDto,
    @SerializedName("option_groups") val optionGroups: List<GroupOrderCartProductOptionGroupResponseDto>,
) {
    /**
     * Option groups keep their order, and an empty list maps to an empty list.
     */
    fun toGroupOrderCartProductResponse() = GroupOrderCartProduct(
        id = id,
        name = name,
        analyticsName = analyticsName,
        quantity = quantity,
        specialRequest = specialRequest,
        totalPriceAfterDiscount = totalPriceAfterDiscount,
        totalPrice = totalPrice,
        unitPrice = unitPrice,
        image = image,
        menuId = menuId,
        optionGroups = optionGroups.map { it.toGroupOrderCartProductOptionGroupResponse() },
        variant = variant.toGroupOrderCartProductVariantResponse(),
    )
}
