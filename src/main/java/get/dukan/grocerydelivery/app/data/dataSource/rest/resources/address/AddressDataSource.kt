/*
 * Contract over the address endpoints. Each operation returns a Result with a nullable payload.
 * Listing, create, update, delete and configuration creation are declared here; validation is not.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.address

import com.dallevik.core.data.rest.response.PagingResponse
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.address.AddressDto
import get.dukan.grocerydelivery.app.data.dto.address.AddressConfigurationsDto

import get.dukan.grocerydelivery.app.data.dto.address.AddAddressDto
import get.dukan.grocerydelivery.app.data.dto.address.AddressConfigurationRequestDto

interface AddressDataSource {
    suspend fun getAddresses(page: Int?, pageSize: Int?): Result<PagingResponse<AddressDto>?>
    suspend fun addAddress(dto: AddAddressDto): Result<AddressDto?>
    suspend fun updateAddress(addressId: Int, dto: AddAddressDto): Result<AddressDto?>
    /**
     * addressId is a String, matching AddressApi.deleteAddress, while updateAddress uses an Int.
     */
    suspend fun deleteAddress(addressId: String): Result<Any?>
    suspend fun createConfigurations(dto: AddressConfigurationRequestDto): Result<AddressConfigurationsDto?>
}
