/*
 * Passes each place lookup straight to GoogleRepository, with no change to arguments or results.
 */
package get.dukan.grocerydelivery.app.domain.interactor.google

import get.dukan.grocerydelivery.app.domain.repository.google.GoogleRepository

class GoogleInteractorImpl(
    private val repository: GoogleRepository
) : GoogleInteractor {
    override suspend fun searchNearbyPlaces(
        query: String,
        location: Pair<Double, Double>?,
        radius: Long?
    ): Any {
        // The nearby search is served by the repository's autocomplete call, and a null location
        // or radius is passed on as it is.
        return repository.searchPlacesAutoComplete(query, location, radius)
    }

    override suspend fun fetchPlaceDetails(placeId: String): Any {
        return repository.getPlaceDetails(
            placeId
        )
    }

}
