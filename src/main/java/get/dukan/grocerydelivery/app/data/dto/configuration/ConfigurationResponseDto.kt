/*
 * Gson model of the configuration returned for a country: the country's details, whether the
 * wallet is enabled, and the address types on offer.
 */
package get.dukan.grocerydelivery.app.data.dto.configuration

import get.dukan.grocerydelivery.app.data.dto.store.StoreCountryDto
import com.google.gson.annotations.SerializedName

data class ConfigurationResponseDto(
    @SerializedName("country")
    val country: StoreCountryDto,
    @SerializedName("wallet_enabled")
    val walletEnabled: Boolean,
    @SerializedName("address_types")
    val addressTypes: List<AddressConfigurationDto>
)
