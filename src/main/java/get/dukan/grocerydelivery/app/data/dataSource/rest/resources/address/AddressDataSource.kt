package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.address

import get.dukan.grocerydelivery.app.data.dto.address.AddAddressDto
import get.dukan.grocerydelivery.app.data.dto.address.AddressConfigurationRequestDto

interface AddressDataSource {
    /**
     * Every call returns Result<Any>, so callers must cast the payload.
     */
    suspend fun getAddresses(page: Int?, pageSize: Int?): Result<Any>
    suspend fun addAddress(body: AddAddressDto): Result<Any>
    suspend fun updateAddress(id: Int, editAddress: AddAddressDto): Result<Any>
    suspend fun deleteAddress(id: String): Result<Any>
    suspend fun createConfigurations(body: AddressConfigurationRequestDto): Result<Any>
}
