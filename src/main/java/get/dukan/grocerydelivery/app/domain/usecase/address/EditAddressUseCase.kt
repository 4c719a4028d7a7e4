package get.dukan.grocerydelivery.app.domain.usecase.address

import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

class EditAddressUseCase(
    private val addressRepository: AddressRepository,
    private val preferenceRepository: PreferenceRepository,
    private val saveAddressUseCase: SaveAddressUseCase
) {
    /**
     * Follows the same flow as adding: the update is scoped to the selected city, and the result
     * is saved before it is returned.
     */
    suspend operator fun invoke(
        id: Int,
        name: String,
        area: String,
        street: String,
        city: String,
        extraFields: HashMap<String, Any>?
    ): Address {
        val selectedCity = preferenceRepository.getSelectedCity()

        val addresses =
            addressRepository.updateAddress(id, selectedCity, name, area, street, city, extraFields)
        saveAddressUseCase.saveAddress(addresses)
        return addresses
    }
}
