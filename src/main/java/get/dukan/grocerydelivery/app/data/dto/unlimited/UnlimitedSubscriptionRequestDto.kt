/*
 * Gson request body for subscribing to a plan with a card token and a nullable code.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName

data class UnlimitedSubscriptionRequestDto(
    @SerializedName("plan_id")
    val planId: Int?,

    @SerializedName("card_token")
    val cardToken: String?,

    @SerializedName("code")
    val code: String?
)
