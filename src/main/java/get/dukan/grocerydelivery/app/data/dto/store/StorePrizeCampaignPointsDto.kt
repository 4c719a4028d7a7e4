/*
 * Points value and label for a prize campaign, parsed by Gson and copied unchanged into
 * StorePrizeCampaignPoints; both are declared non-null strings.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.StorePrizeCampaignPoints

data class StorePrizeCampaignPointsDto(
    @SerializedName("value")
    val value: String,
    @SerializedName("label")
    val label: String
) {
    fun toStorePrizeCampaignPoints() = StorePrizeCampaignPoints(
        value = value,
        label = label
    )
}
