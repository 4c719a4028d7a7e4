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
        appCode: String,
        flow: String,
        bookingUid: String?,
    ): ExternalAppConfiguration? {
        // A missing selected address does not block the request, which still goes out with a null
        // addressId.
        val selectedAddress = getSavedAddressUseCase.addressRepository.getSelectedAddress()
        // The app code, flow and booking id come from the caller and are passed through unchanged.
        return integrationsRepository.getExternalAppConfiguration(
            appCode = appCode,
            flow = flow,
            bookingUid = bookingUid,
            addressId = selectedAddress?.id,
        )
    }
}
