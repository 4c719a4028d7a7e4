/*
 * Wraps a list of CpcClickEventDto under the JSON key interactions.
 */
package get.dukan.grocerydelivery.app.data.dto.cpc

import com.google.gson.annotations.SerializedName

data class InteractionDto (
    @SerializedName("interactions")
    val interactions: List<CpcClickEventDto>
)
