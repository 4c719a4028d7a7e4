/*
 * Converts autocomplete predictions into domain places, one per prediction and in the same order,
 * filling missing display texts with fallbacks.
 */
package get.dukan.grocerydelivery.app.data.dto.google

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.google.GooglePlaceResponse
import get.dukan.grocerydelivery.app.domain.model.google.GooglePlaces

/**
 * Predictions default to an empty list, so conversion can yield no places.
 */
data class GooglePlaceResponseDto(
    @SerializedName("predictions")
    val predictions: List<PlaceStructureDto> = listOf()
) {

    fun toGooglePlaceResponse(): GooglePlaceResponse {
        return GooglePlaceResponse(
            predictions = predictions.map {
                // Main text falls back to description. Secondary text falls back to main text, so
                // it is null only when both are missing.
                GooglePlaces(
                    placeName = it.description,
                    placeId = it.placeId,
                    mainPlaceText = it.structuredFormatting.mainText ?: it.description,
                    secondaryPlaceText = it.structuredFormatting.secondaryText
                        ?: it.structuredFormatting.mainText
                )
            }
        )
    }
}
