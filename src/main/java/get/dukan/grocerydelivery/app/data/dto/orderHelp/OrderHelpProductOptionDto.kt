/*
 * A product option with an id and a name as sent by the server, passed field for field into the
 * domain OrderHelpProductOption.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductOption

class OrderHelpProductOptionDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
) {
    fun toOrderHelpProductOption(): OrderHelpProductOption =
        OrderHelpProductOption(id = id, name = name)
}
