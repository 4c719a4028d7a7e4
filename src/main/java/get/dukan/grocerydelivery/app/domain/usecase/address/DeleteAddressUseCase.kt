/*
 * Deletes an address on the server and clears the local selection when it pointed at that address.
 */
package get.dukan.grocerydelivery.app.domain.usecase.address

import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository

class DeleteAddressUseCase(
    private val addressRepository: AddressRepository,
    private val savedAddressUseCase: GetSavedAddressUseCase
) {
    suspend operator fun invoke(id: String) {
        addressRepository.deleteAddress(id)

        // The selection is checked only after the remote delete returns.
        val savedAddress = savedAddressUseCase.addressRepository.getSelectedAddress()
        savedAddress?.let {
            // The string id is parsed to Int to compare it with the stored address's id.
            if (it.id == id.toInt()) { // this is the saved address which belongs to the deleted address
                addressRepository.clearSelectedAddress()
            }
        }
    }
}
