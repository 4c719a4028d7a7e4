/*
 * Fetches the hub layout for one vertical. It reads the saved address first, then asks the hub
 * repository with the selected country code and that address's position and id.
 */
package get.dukan.grocerydelivery.app.domain.usecase.hub

import android.content.Context
import get.dukan.grocerydelivery.app.domain.model.lego.LegoResponse
import get.dukan.grocerydelivery.app.domain.repository.hubConfiguration.HubConfigurationRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase

/**
 * The hub of one vertical at the saved address, in the selected country.
 */
class GetHubUseCase(
    private val hubRepository: HubConfigurationRepository,
    private val preferenceRepository: PreferenceRepository,
    private val savedAddressUseCase: GetSavedAddressUseCase,
    private val userRepository: UserRepository,
    private val context: Context
) {
    suspend fun getHub(verticalId: Int, hubType: String?): LegoResponse {
        val address = savedAddressUseCase.getSavedAddress()
        // With no saved address, address?.lat.toString() yields the text "null". So lat and lng go
        // out as the string "null", while the id goes out as a real null.
        return hubRepository.getHub(
            verticalId,
            hubType,
            preferenceRepository.getCountryCode(),
            address?.lat.toString(),
            address?.lng.toString(),
            address?.id
        )
    }
}
