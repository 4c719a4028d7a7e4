/*
 * Carries a place's latitude and longitude from JSON into the domain model unchanged.
 */
package get.dukan.grocerydelivery.app.data.dto.google

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.google.GooglePlaceDetailsResponse

data class GooglePlaceDetailsResponseDto(
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("lng")
    val lng: Double?,
) {
    /**
     * Null coordinates pass straight through, and no range check happens here.
     */
    fun toGooglePlaceDetailResponse(): GooglePlaceDetailsResponse {
        return GooglePlaceDetailsResponse(lat = lat, lng = lng)
    }
}
