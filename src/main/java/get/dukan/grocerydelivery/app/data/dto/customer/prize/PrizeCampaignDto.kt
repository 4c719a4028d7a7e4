/*
 * Holds the campaign title read from JSON by Gson, which may be null.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.prize

import com.google.gson.annotations.SerializedName

data class PrizeCampaignDto(
    @SerializedName("title")
    val title: String?
)
