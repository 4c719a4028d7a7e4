/*
 * Request body that sends one card token under the JSON key card_token.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName

data class UnlimitedRetrySubscriptionRequestDto(
    @SerializedName("card_token")
    val cardToken: String,
)
