package get.dukan.grocerydelivery.app.domain.usecase.address

import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository

/**
 * The repository is public so that other use cases can read the selected address through it.
 */
class GetSavedAddressUseCase(val addressRepository: AddressRepository)
