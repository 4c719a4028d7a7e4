/*
 * Flattens support-line details into a domain object, copying id, phone number and business hours
 * and lifting the name and flag URL out of the nested country.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.data.dto.country.CountryDto
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportDetails

data class CustomerSupportDetailsDto(
    @SerializedName("id") val id: Int,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("business_hours") val businessHours: String?,
    @SerializedName("country") val country: CountryDto,
) {
    /**
     * Only the country's name and flag URL are kept, and other CountryDto fields are dropped.
     */
    fun toCustomerSupportDetails(): CustomerSupportDetails {
        return CustomerSupportDetails(
            id = this.id,
            phoneNumber = this.phoneNumber,
            countryName = this.country.name,
            countryFlag = country.flagUrl,
            businessHours = this.businessHours
        )
    }
}
