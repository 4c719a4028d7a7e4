package get.dukan.grocerydelivery.app.domain.repository.address

import get.dukan.grocerydelivery.app.domain.model.address.AddressConfigurations

import get.dukan.grocerydelivery.app.domain.model.address.Address

interface AddressRepository {
    suspend fun deleteAddress(addressId: String): Any?
    suspend fun getUserAddresses(page: Int?, limit: Int?): List<Address>
    fun saveAddress(address: Address)
    suspend fun getAddressConfigurations(placeId: String): AddressConfigurations
    suspend fun addAddress(areaId: String, lat: String, lng: String, description: String, address_type: String, fields: Map<String, String>): Address
    fun getSelectedAddress(): Address?
    fun getSavedAddress(): Address? = getSelectedAddress()
    fun clearSelectedAddress()
    suspend fun editAddress(addressId: Int, areaId: String, lat: String, lng: String, description: String, address_type: String, fields: Map<String, String>): Address
}
