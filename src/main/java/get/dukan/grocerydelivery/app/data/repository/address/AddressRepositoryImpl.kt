/*
 * Adapts address data-source calls into domain results and keeps one selected address in
 * preferences. Each network method unwraps a Result: success returns the mapped body, an error
 * rethrows its exception, and a missing body throws EmptyBodyException. saveAddress and
 * getSelectedAddress share the "SavedAddressKey" entry and store a reduced AddressLite copy.
 * clearSelectedAddress reads that entry back, blanks its identity fields and writes it again.
 */
package get.dukan.grocerydelivery.app.data.repository.address

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result

import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.address.AddressDataSource
import get.dukan.grocerydelivery.app.data.dto.address.AddAddressDto
import get.dukan.grocerydelivery.app.data.dto.address.AddressConfigurationRequestDto
import get.dukan.grocerydelivery.app.data.dto.address.AddressFieldsDto
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.model.address.AddressLite
import get.dukan.grocerydelivery.app.domain.model.address.AddressConfigurations
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository

class AddressRepositoryImpl(
    private val addressDataSource: AddressDataSource,
    private val preferencesDataSource: PreferencesDataSource
): AddressRepository {
    /**
     * Returns the raw success body, which may be null; unlike the other calls, a missing body is
     * not treated as an error here.
     */
    override suspend fun deleteAddress(addressId: String): Any? {
        return when(val response =  addressDataSource.deleteAddress(addressId))
        {
            is Result.Success -> response.data
            is Result.Error -> throw response.exception
        }
    }

    override suspend fun getUserAddresses(page: Int?, pageSize: Int?): List<Address> {
        return when(val response =  addressDataSource.getAddresses(page, pageSize))
        {
            is Result.Success -> {
                // Both the body and its nested data list must be non-null, or EmptyBodyException
                // is thrown; an empty list still returns an empty result.
                response.data?.data?.map { it.toAddress() } ?: throw EmptyBodyException()
            }
            is Result.Error -> throw response.exception
        }
    }

    override fun saveAddress(address: Address) {
        // Area falls back to the "field_1" entry and street to the "field_3" entry only when the
        // property itself is null, and the first matching key wins. Only the listed properties are
        // written.
        preferencesDataSource.setObject(
            AddressLite(
                id = address.id,
                addressName = address.addressName,
                addressType = address.addressType,
                lat = address.lat,
                lng = address.lng,
                description = address.description,
                block = address.block ,
                area = address.area  ?: address.fields?.find { it.key == "field_1" }?.value,
                areaId = address.areaId,
                street = address.street  ?: address.fields?.find { it.key == "field_3" }?.value,
        ), "SavedAddressKey")
    }

    override suspend fun getAddressConfigurations(countryCode: String): AddressConfigurations {
        return when(val response =  addressDataSource.createConfigurations(AddressConfigurationRequestDto(countryCode)))
        {
            is Result.Success ->  response.data?.toAddressConfigurations() ?: throw EmptyBodyException()
            is Result.Error -> throw response.exception
        }
    }

    /**
     * Each map entry becomes one AddressFieldsDto key/value pair; for example {"field_1" to "A"}
     * becomes a single field with key field_1 and value A.
     */
    override suspend fun addAddress(countryCode: String, lat: String, lng: String, addressName: String, addressType: String, fields: Map<String, String>): Address {
        return when(val response =  addressDataSource.addAddress(
            AddAddressDto(
                countryCode,
                lat,
                lng,
                addressName,
                addressType,
                fields.map { AddressFieldsDto(key = it.key, value = it.value) }
            )
        ))
        {
            is Result.Success -> response.data?.toAddress() ?: throw EmptyBodyException()
            is Result.Error -> throw response.exception
        }
    }

    override fun getSelectedAddress(): Address? {
        // A null lookup result makes the method return null, so callers must handle a missing
        // selection.
        val address = preferencesDataSource.getObject(AddressLite::class.java, "SavedAddressKey")
        return address?.run {
           Address(
                id = address.id,
                addressName = address.addressName,
                addressType = address.addressType,
                lat = address.lat,
                lng =address.lng,
                description = address.description,
                block = address.block,
                area = address.area,
                areaId = address.areaId,
                street = address.street
            )
        }
    }

    override fun clearSelectedAddress() {
        // Only id, addressName and addressType are cleared, so location, block, area and street
        // stay selected. When nothing is saved, nothing is written.
        getSelectedAddress()?.let {
            it.id = null
            it.addressName = null
            it.addressType = null
            saveAddress(it)
        }
    }

    override suspend fun editAddress(
        addressId: Int,
        countryCode: String,
        lat: String,
        lng: String,
        addressName: String,
        addressType: String,
        fields: Map<String, String>
    ): Address {
        // Builds the same request as addAddress, with the address id passed separately as the
        // first argument.
        return when(val response =  addressDataSource.updateAddress(
            addressId,
            AddAddressDto(
                countryCode,
                lat,
                lng,
                addressName,
                addressType,
                fields.map { AddressFieldsDto(key = it.key, value = it.value) }
            )
        ))
        {
            is Result.Success -> response.data?.toAddress()  ?: throw EmptyBodyException()
            is Result.Error -> throw response.exception
        }
    }
}
