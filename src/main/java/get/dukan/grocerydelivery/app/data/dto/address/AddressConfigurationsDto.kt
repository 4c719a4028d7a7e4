/*
 * Parses the address-types response and converts it into the domain AddressConfigurations by
 * copying each type's name and each structure entry field by field.
 */
package get.dukan.grocerydelivery.app.data.dto.address

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.address.AddressConfiguration
import get.dukan.grocerydelivery.app.domain.model.address.AddressConfigurations
import get.dukan.grocerydelivery.app.domain.model.address.AddressStructureConfiguration

data class AddressConfigurationsDto(
    @SerializedName("address_types") val addressTypes: List<AddressConfigurationDto>,
) {
    /**
     * List order is kept: each type becomes one AddressConfiguration, and each entry becomes one
     * AddressStructureConfiguration whose value goes through orEmpty, so a null arrives as an
     * empty string.
     */
    fun toAddressConfigurations() = AddressConfigurations(
        addressTypes.map { type ->
            AddressConfiguration(
                type.name,
                type.addressStructure.map {
                    AddressStructureConfiguration(
                        it.key,
                        it.type,
                        it.label,
                        it.required,
                        it.visible,
                        it.limit,
                        it.value.orEmpty()
                    )
                }
            )
        }
    )
}
