/*
 * Carries a country parsed from JSON and maps it to the domain Country model.
 */
package get.dukan.grocerydelivery.app.data.dto.country

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.country.Country

data class CountryDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("flag")
    val flagUrl: String?,
    @SerializedName("phone_code")
    val phoneCode: String
) {
    /**
     * Passes a null flagUrl straight through to Country.
     */
    fun toCountry(): Country {
        return Country(name = name, flagUrl = flagUrl, phoneCode = phoneCode)
    }
}
