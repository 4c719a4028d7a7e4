/*
 * Reads a customer's name, phone number and email from JSON through Gson and passes them, in that
 * order, to the CustomerProfile constructor.
 */
package get.dukan.grocerydelivery.app.data.dto.account

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.account.CustomerProfile

data class CustomerProfileDto(
    @SerializedName("name") val name: String,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("email") val email: String
) {
    fun toCustomerProfile(): CustomerProfile {
        return CustomerProfile(name, phoneNumber, email)
    }
}
