/*
 * Wraps the response's subscription object, which Gson leaves null when the JSON lacks it.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName

data class UnlimitedSubscriptionResponseDto(
    @SerializedName("subscription") val subscription: UnlimitedSubscriptionDto?
)
