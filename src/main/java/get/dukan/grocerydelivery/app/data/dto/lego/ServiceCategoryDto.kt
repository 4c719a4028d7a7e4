/*
 * Gson-parsed service category, converted into the domain ServiceCategory with each vertical
 * mapped in list order.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.ServiceCategory

data class ServiceCategoryDto(
    @SerializedName("title") val title: String?,
    @SerializedName("verticals") val verticals: List<VerticalDto>?,
    @SerializedName("view_all_action") val viewAllAction: String? = null
) {
    /**
     * Missing verticals become an empty list and a missing view_all_action an empty string, but a
     * null title passes through unchanged.
     */
    fun toServiceCategory(): ServiceCategory {
        return ServiceCategory(
            title = title,
            verticals = verticals?.map(VerticalDto::toVertical) ?: emptyList(),
            viewAllAction = viewAllAction.orEmpty()
        )
    }

}
