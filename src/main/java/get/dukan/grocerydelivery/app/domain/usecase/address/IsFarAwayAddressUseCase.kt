/*
 * Compares a given coordinate with the repository's selected address and reports whether they are
 * more than 200 metres apart; with no selected address the answer is false.
 */
package get.dukan.grocerydelivery.app.domain.usecase.address

import android.location.Location
import get.dukan.grocerydelivery.app.domain.model.address.Address

class IsFarAwayAddressUseCase(private val savedAddressUseCase: GetSavedAddressUseCase) {

    fun isFarAway(lat: Double, lng: Double): Boolean {
        return  savedAddressUseCase.addressRepository.getSelectedAddress()?.let { address->
            val currentSavedLocation = Location("SavedLocation")
            // If either saved coordinate is null, the saved Location keeps its default 0.0
            // latitude and longitude.
            address.lat?.let { lat->
                address.lng?.let { lng->
                    currentSavedLocation.latitude = lat
                    currentSavedLocation.longitude = lng
                }
            }
            val currentLocation = Location("CurrentLocation")
            currentLocation.latitude = lat
            currentLocation.longitude = lng
            // Distance is in metres
            return currentSavedLocation.distanceTo(currentLocation) > 200
        } ?: false
    }
}
