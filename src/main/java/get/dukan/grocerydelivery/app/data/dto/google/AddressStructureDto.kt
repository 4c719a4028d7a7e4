/*
 * Groups one geocoding result's address components with that result's own types list.
 */
package get.dukan.grocerydelivery.app.data.dto.google

import com.google.gson.annotations.SerializedName

/**
 * Components default to an empty list, while types has no default and may be null.
 */
data class AddressStructureDto(
    @SerializedName("address_components")
    val addressComponents: List<AddressComponentsDto> = listOf(),
    val types: List<String>?,
)
