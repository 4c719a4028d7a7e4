/*
 * Loads the address configuration for a country by delegating to the address repository.
 */
package get.dukan.grocerydelivery.app.domain.usecase.address

import get.dukan.grocerydelivery.app.domain.model.address.AddressConfigurations
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

/**
 * With no country code given, the configurations of the selected country are fetched.
 */
class GetAddressConfigurationsUseCase(
    private val addressRepository: AddressRepository,
    private val preferenceRepository: PreferenceRepository
) {
    /**
     * Only null triggers the fallback; an empty string is passed through unchanged as the country
     * code.
     */
    suspend fun getAddressConfiguration(countryCode: String?): AddressConfigurations =
        addressRepository.getAddressConfigurations(countryCode ?: preferenceRepository.getCountryCode())
}
