/*
 * Request body that sends the country ISO code under country_iso_code.
 */
package get.dukan.grocerydelivery.app.data.dto.payment

import com.google.gson.annotations.SerializedName

data class InitiatePaymentSessionRequestDto(
    @SerializedName("country_iso_code") val countryIsoCode: String
)
