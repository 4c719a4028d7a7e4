package get.dukan.grocerydelivery.app.data.dto.configuration

import get.dukan.grocerydelivery.app.data.dto.store.StoreCountryDto
import k7.b_2

/**
 * The country, wallet flag and address types are returned together as one configuration.
 */
data class ConfigurationResponseDto(
    @b_2("country")
    val country: StoreCountryDto,
    @b_2("wallet_enabled")
    val walletEnabled: Boolean,
    @b_2("address_types")
    val addressTypes: List<AddressConfigurationDto>
)
