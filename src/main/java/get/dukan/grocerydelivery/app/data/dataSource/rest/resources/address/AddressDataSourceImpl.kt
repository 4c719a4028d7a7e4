/*
 * Forwards address operations to the remote API: each method passes its arguments unchanged to the
 * matching PublicApiFunctions call, wrapped in a lambda handed to safeApiResult together with a
 * place label. No state is kept between calls, so they may run in any order.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.address

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult
import get.dukan.grocerydelivery.app.data.dto.address.AddAddressDto
import get.dukan.grocerydelivery.app.data.dto.address.AddressConfigurationRequestDto
import get.dukan.grocerydelivery.app.data.dto.address.ValidateAddressRequestDto

/**
 * Implementation of [AddressDataSource] to handle address-related operations via the remote API.
 * All calls are wrapped in [safeApiResult].
 */
class AddressDataSourceImpl(
    private val api: PublicApiFunctions
) : AddressDataSource {

    /**
     * The return type is inferred from safeApiResult, so changing the API signature changes this
     * method's type too.
     */
    override suspend fun createConfigurations(dto: AddressConfigurationRequestDto) =
        safeApiResult(
            call = { api.createConfigurations(dto) },
            place = "getAddressConfigurations API"
        )

    /**
     * addressId and dto are sent as given, with no check here that they belong together.
     */
    override suspend fun updateAddress(
        addressId: Int,
        dto: AddAddressDto
    ) =
        safeApiResult(
            call = { api.updateAddress(addressId, dto) },
            place = "editAddress API"
        )

    override suspend fun addAddress(dto: AddAddressDto) =
        safeApiResult(
            call = { api.addAddress(dto) },
            place = "addAddress API"
        )

    /**
     * A null page or pageSize is passed on as null; no default is applied here.
     */
    override suspend fun getAddresses(
        page: Int?,
        pageSize: Int?
    ) =
        safeApiResult(
            call = { api.getAddresses(page, pageSize) },
            place = "getAddresses API"
        )

    override suspend fun deleteAddress(addressId: String) =
        safeApiResult(
            call = { api.deleteAddress(addressId) },
            place = "deleteAddress API"
        )

    /**
     * Without override this is not an AddressDataSource member, so callers holding the interface
     * type cannot reach it.
     */
    suspend fun validateAddress(dto: ValidateAddressRequestDto) =
        safeApiResult(
            call = { api.validateAddress(dto) },
            place = "validateAddress API"
        )
}
