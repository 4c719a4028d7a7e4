package get.dukan.grocerydelivery.app.data.dto.configuration

import k7.b_2

/**
 * Each address type carries its own field list; an empty list means no fields.
 */
data class AddressConfigurationDto(
    @b_2("name")
    val name: String,
    @b_2("address_structure")
    val addressStructure: List<AddressStructureConfigurationDto>
)
