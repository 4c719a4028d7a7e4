/*
 * One interaction, an action string with its Long timestamp, sent as JSON.
 */
package get.dukan.grocerydelivery.app.data.dto.cpc

import com.google.gson.annotations.SerializedName

data class CpcClickEventDto(
    @SerializedName("action")
    val action: String,
    @SerializedName("interaction_time")
    val timeStamp: Long
)
