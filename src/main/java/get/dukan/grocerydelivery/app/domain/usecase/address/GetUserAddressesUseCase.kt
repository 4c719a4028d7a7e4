/*
 * Fetches the user's addresses through the address repository.
 */
package get.dukan.grocerydelivery.app.domain.usecase.address

import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository

class GetUserAddressesUseCase(private val addressRepository: AddressRepository) {
    /**
     * Null page values are forwarded as they are, so paging is left to the repository.
     */
    suspend operator fun invoke(pageIndex:Int?=null,pageSize:Int?=null): List<Address> {

        return addressRepository.getUserAddresses(pageIndex, pageSize)
    }
}
