package get.dukan.grocerydelivery.app.domain.repository.address

import get.dukan.grocerydelivery.app.domain.model.address.Address

/**
 * Network calls suspend and return Any?, so callers must cast the result themselves.
 */
interface AddressRepository {
    suspend fun fetchAddressByPlaceId(placeId: String): Any?
    suspend fun createAddress(
        title: String,
        address: String,
        type: String,
        notes: String,
        instructions: String,
        extras: Map<String, String>
    ): Any?

    suspend fun updateAddress(
        addressId: Int,
        title: String,
        address: String,
        type: String,
        notes: String,
        instructions: String,
        extras: Map<String, String>
    ): Any?

    suspend fun fetchAddressList(page: Int?, limit: Int?): Any?
    suspend fun fetchAddressDetails(addressId: String): Any?

    fun saveAddress(address: Address)

    /**
     * These are plain calls that do not suspend. getSelectedAddress may return null, so callers
     * must handle an empty selection.
     */
    fun getSelectedAddress(): Address?
    fun clearSelectedAddress()
}
