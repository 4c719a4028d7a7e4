/*
 * A selectable help option from the server, identified by a slug and carrying a display name,
 * mapped one-to-one into OrderHelpOption.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpOption

data class OrderHelpOptionDto(
    @SerializedName("slug") val slug: String,
    @SerializedName("name") val name: String,
) {
    fun toOrderHelpOption(): OrderHelpOption =
        OrderHelpOption(slug = slug, name = name)

}
