/*
 * Creates an address on the server for the stored country, passes the result to the save step, and
 * returns it.
 */
package get.dukan.grocerydelivery.app.domain.usecase.address

import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

class AddAddressUseCase(
    private val addressRepository: AddressRepository,
    private val preferenceRepository: PreferenceRepository,
    private val saveAddressUseCase: SaveAddressUseCase
) {
    suspend operator fun invoke(
        latitude: String,
        longitude: String,
        name: String,
        addressType: String,
        fields: Map<String, String>
    ): Address {
        // The stored country code goes first in the addAddress call, ahead of the caller's
        // coordinates and fields.
        val selectedCity = preferenceRepository.getCountryCode()

        val addresses =
            addressRepository.addAddress(selectedCity, latitude, longitude, name, addressType, fields)
        // Saving comes before returning, so callers receive the address only after it has been
        // handed to saveAddress.
        saveAddressUseCase.saveAddress(addresses)
        return addresses
    }
}
