package get.dukan.grocerydelivery.app.domain.usecase.address

import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

/**
 * Holds its two repositories only and declares no operations.
 */
class GetAddressConfigurationsUseCase(
    private val addressRepository: AddressRepository,
    private val preferenceRepository: PreferenceRepository
)
