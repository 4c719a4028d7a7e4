/*
 * Place detail record in which address_components defaults to an empty list and every other field
 * can be null.
 */
package get.dukan.grocerydelivery.app.data.dto.google

data class PlaceStructureDetailsDto(
    val address_components: List<AddressComponentsDto> = emptyList<AddressComponentsDto>(),
    val formatted_address: String?,
    val geometry: GeometryDto?,
    val id: String?,
    val place_id: String?,
    val reference: String?,
    val types: List<String>?,
)
