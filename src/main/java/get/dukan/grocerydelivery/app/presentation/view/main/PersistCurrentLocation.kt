/*
 * Reverse geocodes the given coordinates and saves an address for them. If a saved address lies
 * within 200 metres of the geocoded point, that address is saved again. Otherwise a new Address is
 * built from the input coordinates plus the geocoded country, block, street and area. The loading
 * state spans the whole step, and a null geocoding result saves nothing.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import android.location.Location
import get.dukan.grocerydelivery.app.domain.model.address.Address

internal suspend fun HomeViewModel.persistCurrentLocation(
    latitude: Double,
    longitude: Double
) {
    loadingStart()
    reverseGeocodingUseCase.execute(latitude, longitude, false)?.run {
        //Latitude and longitude
        Location("LocationA").apply {
            if (lat != null && lng != null) {
                this.latitude = lat!!
                this.longitude = lng!!
            }
        }.let { a ->
            //Find similar existing locality
            val destination = addresses.value
            Location("LocationB").let { b ->
                // Skips addresses without coordinates
                val reusableAddress = run search@{
                    destination?.firstOrNull {
                        if (it.lat == null || it.lng == null) return@firstOrNull false
                        b.latitude = it.lat!!
                        b.longitude = it.lng!!
                        // distanceTo is in metres, so an address 150 m away is reused and one 250
                        // m away is not; the first match in list order wins.
                        a.distanceTo(b) <= 200
                    }
                }
                reusableAddress?.let { address ->
                    //Address exists, reuse
                    saveAddressUseCase.execute(address)
                } ?: kotlin.run {
                    //Save as a new address
                    Address(
                        lat = latitude,
                        lng = longitude,
                        countryCode = this.countryCode,
                        countryName = this.countryName,
                        block = this.block,
                        street = this.street,
                        area = this.area,
                    ).let { model ->
                        saveAddressUseCase.execute(model)
                    }
                }
            }
        }
    }
    loadingEnd()

}
