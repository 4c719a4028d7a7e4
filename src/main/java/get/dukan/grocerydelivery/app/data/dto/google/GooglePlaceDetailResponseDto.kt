/*
 * Place detail response made of a nullable result and a nullable status string.
 */
package get.dukan.grocerydelivery.app.data.dto.google

data class GooglePlaceDetailResponseDto(
    val result: PlaceStructureDetailsDto?,
    val status: String?,
)
