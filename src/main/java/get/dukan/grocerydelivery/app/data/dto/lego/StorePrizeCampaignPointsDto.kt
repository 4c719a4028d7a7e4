/*
 * Holds a points value and label pair read by Gson and copies both strings unchanged into the
 * domain StorePrizeCampaignPoints.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.StorePrizeCampaignPoints

data class StorePrizeCampaignPointsDto (
    @SerializedName("value")
    val value: String,
    @SerializedName("label")
    val label: String
){
    fun toStorePrizeCampaignPoints() = StorePrizeCampaignPoints(value, label)
}
