/*
 * Gson model of one address type: its name and the field definitions that compose it.
 */
package get.dukan.grocerydelivery.app.data.dto.configuration

import com.google.gson.annotations.SerializedName

data class AddressConfigurationDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("address_structure")
    val addressStructure: List<AddressStructureConfigurationDto>
)
