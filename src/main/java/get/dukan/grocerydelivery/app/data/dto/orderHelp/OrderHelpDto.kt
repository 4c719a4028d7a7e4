/*
 * Holds one order-help entry parsed from JSON by Gson and copies its id, name, type and question,
 * in that order, into the domain OrderHelp model.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelp
import com.google.gson.annotations.SerializedName

data class OrderHelpDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("question")
    val question: String
) {
    fun toOrderHelp(): OrderHelp {
        return OrderHelp(
            id,
            name,
            type,
            question
        )
    }
}
