/*
 * Maps an offer label's id and name from JSON onto the domain OfferLabel unchanged.
 */
package get.dukan.grocerydelivery.app.data.dto.homeConfiguration

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.OfferLabel

/**
 * Both fields are non-null types read from the id and name keys.
 */
data class OfferLabelDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
) {
    fun toOfferLabel() = OfferLabel(
        id = id,
        name = name
    )
}
