package get.dukan.grocerydelivery.app.data.dto.configuration

import k7.b_2

/**
 * value is nullable, so callers must handle null even though it has a default.
 */
data class AddressStructureConfigurationDto(
    @b_2("key")
    val key: String,
    @b_2("type")
    val type: String,
    @b_2("label")
    val label: String,
    @b_2("required")
    val required: Boolean,
    @b_2("visible")
    val visible: Boolean,
    @b_2("limit")
    val limit: Int,
    @b_2("value")
    val value: String? = ""
)
