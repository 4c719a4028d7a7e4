/*
 * Holds an address repository but defines no methods that use it.
 */
package get.dukan.grocerydelivery.app.domain.usecase.address

import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository

class ValidateAddressUseCase(private val addressRepository: AddressRepository) {

}
