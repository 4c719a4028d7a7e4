package get.dukan.grocerydelivery.app.data.dto.configuration

import k7.b_2

/**
 * Carries only the country ISO code; the property name differs from its key.
 */
data class ConfigurationRequestDto(
    @b_2("country_iso_code")
    val countryCode: String
)
