package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

/**
 * Data transfer object for MyOrderStoreCountry API response.
 * @param isoTwoCode is store iso two code. e.g. "LB for lebanon"
 */
data class MyOrderStoreCountry(
    @SerializedName("iso_two_code")
    val isoTwoCode: String
)
