/*
 * Exposes the address repository and reads its selected address.
 */
package get.dukan.grocerydelivery.app.domain.usecase.address

import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository

class GetSavedAddressUseCase(val addressRepository: AddressRepository) {
    /**
     * Returns the same instance as addressRepository.
     */
    val repository: AddressRepository get() = addressRepository

    fun getSavedAddress(): Address? = addressRepository.getSelectedAddress()
}
