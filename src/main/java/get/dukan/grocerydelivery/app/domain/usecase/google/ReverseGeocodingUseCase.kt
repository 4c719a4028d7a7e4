/*
 * Looks up place details for a coordinate pair through the Google repository and stamps the
 * requested coordinates onto the response. When shouldSave is true, an Address built from that
 * response is written to the address repository and then passed to the save use case. The response
 * is returned to the caller whether or not it was saved, and is null when the lookup finds
 * nothing.
 */
package get.dukan.grocerydelivery.app.domain.usecase.google

import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.model.google.GeocodeResponse
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository
import get.dukan.grocerydelivery.app.domain.repository.google.GoogleRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.SaveAddressUseCase

class ReverseGeocodingUseCase(
    private val googleRepository: GoogleRepository,
    private val addressRepository: AddressRepository,
    private val saveAddressUseCase: SaveAddressUseCase,
) {
    suspend fun reverseGeocode(
        latitude: Double,
        longitude: Double,
        shouldSave: Boolean,
    ): GeocodeResponse? {
        var address: Address? = null
        val response = googleRepository.getReverseGeocoding(latitude, longitude)
        // The response's own coordinates are replaced with the ones asked about, so callers get
        // back the exact point they passed in.
        response?.lat = latitude
        response?.lng = longitude
        if (shouldSave) {
            // Also stored in the address repository before being handed to the save use case.
            response?.let {
                // The street, country, block and area fields come from the response, but lat and
                // lng come from the arguments.
                address = Address(
                    street = it.street,
                    countryName = it.countryName,
                    countryCode = it.countryCode,
                    block = it.block,
                    area = it.area,
                    lat = latitude,
                    lng = longitude,
                )
                addressRepository.saveAddress(address)
            }
        } else {
            response?.let {
                address = Address(
                    street = it.street,
                    countryName = it.countryName,
                    countryCode = it.countryCode,
                    block = it.block,
                    area = it.area,
                    lat = latitude,
                    lng = longitude,
                )
            }
        }
        // Only an address to save goes on to the save use case (which also selects its city); a
        // null response saves nothing.
        if (shouldSave) address?.let {
            saveAddressUseCase.saveAddress(it)
        }
        // A null result from the repository skips both saves and is returned as null.
        return response
    }
}
