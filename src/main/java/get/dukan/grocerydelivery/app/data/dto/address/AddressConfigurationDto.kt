/*
 * One named address type from the configuration response, with the structure entries that
 * AddressConfigurationsDto turns into domain fields.
 */
package get.dukan.grocerydelivery.app.data.dto.address

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.data.dto.configuration.AddressStructureConfigurationDto

data class AddressConfigurationDto(
    @SerializedName("name") val name: String,
    @SerializedName("address_structure") val addressStructure: List<AddressStructureConfigurationDto>,
)
