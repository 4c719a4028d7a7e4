/*
 * Declares the customer's address operations. Listing, adding, editing, deleting and fetching
 * configuration suspend. saveAddress, getSelectedAddress and clearSelectedAddress are plain calls
 * that can run outside a coroutine.
 */
package get.dukan.grocerydelivery.app.domain.repository.address

import get.dukan.grocerydelivery.app.domain.model.address.AddressConfigurations

import get.dukan.grocerydelivery.app.domain.model.address.Address

interface AddressRepository {
    suspend fun deleteAddress(addressId: String): Any?
    suspend fun getUserAddresses(page: Int?, pageSize: Int?): List<Address>
    fun saveAddress(address: Address)
    suspend fun getAddressConfigurations(countryCode: String): AddressConfigurations
    suspend fun addAddress(countryCode: String, lat: String, lng: String, addressName: String, addressType: String, fields: Map<String, String>): Address
    fun getSelectedAddress(): Address?
    fun getSavedAddress(): Address? = getSelectedAddress()
    fun clearSelectedAddress()
    /**
     * The address id is an Int here but a String in deleteAddress.
     */
    suspend fun editAddress(addressId: Int, countryCode: String, lat: String, lng: String, addressName: String, addressType: String, fields: Map<String, String>): Address
}
