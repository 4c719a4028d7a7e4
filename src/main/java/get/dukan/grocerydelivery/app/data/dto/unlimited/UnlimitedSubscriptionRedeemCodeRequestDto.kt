/*
 * Gson request body that pairs a plan id with a code to redeem.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName

data class UnlimitedSubscriptionRedeemCodeRequestDto(
    @SerializedName("plan_id")
    val planId: Int?,

    @SerializedName("code")
    val code: String?
)
