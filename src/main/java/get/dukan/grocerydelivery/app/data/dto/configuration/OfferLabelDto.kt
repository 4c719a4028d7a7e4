/*
 * Carries an offer label parsed from JSON and maps it to the domain OfferLabel.
 */
package get.dukan.grocerydelivery.app.data.dto.configuration

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.OfferLabel

data class OfferLabelDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
) {
    /**
     * Copies id and name as they are, with no checks.
     */
    fun toOfferLabel(): OfferLabel {
        return OfferLabel(
            id = id,
            name = name
        )
    }
}
