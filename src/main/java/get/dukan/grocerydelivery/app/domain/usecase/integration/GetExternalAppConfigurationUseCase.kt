package get.dukan.grocerydelivery.app.domain.usecase.integration

import get.dukan.grocerydelivery.app.domain.model.integrations.ExternalAppConfiguration
import get.dukan.grocerydelivery.app.domain.repository.integrations.IntegrationsRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase

/**
 * This use case is responsible for fetching the external app configuration.
 */
class GetExternalAppConfigurationUseCase(
    private val integrationsRepository: IntegrationsRepository,
    private val getSavedAddressUseCase: GetSavedAddressUseCase,
) {
    /**
     * Fetches the external app configuration.
     * @param latitude The latitude of the user.
     * @param longitude The longitude of the user.
     * @param country The country of the user.
     * @return The external app configuration.
     */
    suspend fun fetchExternalAppConfiguration(
        latitude: String,
        longitude: String,
        country: String,
    ): ExternalAppConfiguration? {
        // A missing selected address does not block the request, which still goes out with a null
        // addressId.
        val selectedAddress = getSavedAddressUseCase.addressRepository.getSelectedAddress()
        // The coordinates and country come from the caller and are passed through unchanged, not
        // taken from the selected address.
        return integrationsRepository.fetchIntegrations(
            latitude = latitude,
            longitude = longitude,
            country = country,
            addressId = selectedAddress?.id,
        )
    }
}
