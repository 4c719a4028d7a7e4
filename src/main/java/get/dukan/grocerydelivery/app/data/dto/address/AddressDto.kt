/*
 * Gson model of a saved address, split into country, fields and info parts, which toAddress
 * flattens into one domain Address.
 */
package get.dukan.grocerydelivery.app.data.dto.address

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.data.dto.configuration.AddressStructureConfigurationDto
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.model.address.AddressStructureConfiguration

data class AddressDto(
    @SerializedName("country") val country: AddressCountryDto,
    @SerializedName("fields") val fields: List<AddressStructureConfigurationDto>,
    @SerializedName("info") val info: AddressInfoDto,
) {
    fun toAddress() = Address(
        info.id,
        info.addressType,
        info.addressName,
        info.description,
        info.lat.toDouble(),
        info.lng.toDouble(),
        fields.map {
            // This mapping matches the one in AddressConfigurationsDto, and a null value again
            // becomes an empty string.
            AddressStructureConfiguration(
                it.key,
                it.type,
                it.label,
                it.required,
                it.visible,
                it.limit,
                it.value.orEmpty()
            )
        },
        country.name,
        country.isoTwoCode,
        areaId = info.areaId
    )
}
