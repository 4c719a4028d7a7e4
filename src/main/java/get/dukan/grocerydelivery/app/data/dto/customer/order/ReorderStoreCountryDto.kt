/*
 * Gson maps a reorder store's country from the iso_two_code and currency_code JSON keys.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName

data class ReorderStoreCountryDto(
    @SerializedName("iso_two_code") val isoTwoCode: String,
    @SerializedName("currency_code") val currencyCode: String,
)
