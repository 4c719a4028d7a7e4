package get.dukan.grocerydelivery.app.domain.usecase.address

import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

class SaveAddressUseCase(
    private val addressRepository: AddressRepository,
    private val preferenceRepository: PreferenceRepository,
) {

    fun saveAddress(address: Address) {
        // The address is stored before the preference check, so it is saved even when no
        // preference changes.
        addressRepository.saveAddress (address)

        val savedCity = preferenceRepository.getCountryCode()
        val currentAddressCity = address.countryCode
        // Writes only when countryCode is non-null and differs from getCountryCode(); an equal or
        // null code leaves preferences untouched.
        if (currentAddressCity != null && savedCity != currentAddressCity) {
            // PreferenceRepositoryImpl.setCountryCode writes the key that getCountryCode reads.
            preferenceRepository.setCountryCode(currentAddressCity)
        }
    }

}
