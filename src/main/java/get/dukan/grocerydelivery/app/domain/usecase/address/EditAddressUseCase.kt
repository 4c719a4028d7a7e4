/*
 * Updates an existing address on the server for the stored country code, passes the updated
 * address to the save step, and returns it.
 */
package get.dukan.grocerydelivery.app.domain.usecase.address

import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

class EditAddressUseCase(
    private val addressRepository: AddressRepository,
    private val preferenceRepository: PreferenceRepository,
    private val saveAddressUseCase: SaveAddressUseCase
) {
    suspend operator fun invoke(
        id: Int,
        latitude: String,
        longitude: String,
        name: String,
        addressType: String,
        fields: Map<String, String>
    ): Address {
        // The country code comes from preferences, not from the caller, so an edit always uses the
        // current country.
        val selectedCity = preferenceRepository.getCountryCode()

        val addresses =
            addressRepository.editAddress(id, selectedCity, latitude, longitude, name, addressType, fields)
        // The edited address is saved before it is returned, which mirrors the add flow.
        saveAddressUseCase.saveAddress(addresses)
        return addresses
    }
}
