/*
 * Checks two location rules below the UI, using objects taken straight from the Koin graph and a
 * local PlatformServer. One test puts a map point on MapViewModel and asks it to save. It then
 * checks that the reverse-geocode request carried that point and that the selected address kept
 * it. The other test saves addresses in two countries through SaveAddressUseCase and checks that
 * the stored country code follows the latest save.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest

import get.dukan.grocerydelivery.app.AppStart.waitFor
import android.os.Looper
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.SaveAddressUseCase
import get.dukan.grocerydelivery.app.presentation.view.locationRequest.map.MapViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.PlatformServer

/** Location rules: the confirmed point is named by the server and saved; a new country becomes the selected one. */
@RunWith(RobolectricTestRunner::class)
class LocationRulesTest {
    private val server = PlatformServer()

    @Before
    fun setUp() {
        // Stored before any view model is taken from Koin, so their requests go to this test's
        // server.
        GlobalContext.get().get<PreferencesDataSource>().setString("APP_URL", server.start())
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun confirmedMapPointIsReverseGeocodedAndSaved() {
        val viewModel = GlobalContext.get().get<MapViewModel>()
        // Latitude and longitude lead the Triple; the test checks only those two.
        viewModel.locationPoint.value = Triple(29.3759, 47.9774, 17f)
        viewModel.saveAddress(true)
        // saveAddress works asynchronously, so the test polls until addressSaved turns true before
        // reading the server's calls.
        waitFor("saved") { viewModel.addressSaved.value == true }
        // The latlng parameter is "lat,lng" text; splitting on the comma and parsing gives the two
        // numbers, for example "29.3759,47.9774" gives 29.3759 and 47.9774.
        val (lat, lng) = server.calls.last { it.path == "customer/v1/locations/reverse-geocode" }.query["latlng"]!!.split(",").map { it.toDouble() }
        assertEquals(29.3759, lat, 0.001)
        assertEquals(47.9774, lng, 0.001)
        val saved = GlobalContext.get().get<AddressRepository>().getSelectedAddress()!!
        assertEquals(29.3759, saved.lat!!, 0.0001)
        assertEquals(47.9774, saved.lng!!, 0.0001)
    }

    @Test
    fun addressInAnotherCountrySelectsThatCountry() {
        val preferences = GlobalContext.get().get<PreferenceRepository>()
        GlobalContext.get().get<SaveAddressUseCase>().saveAddress(Address(lat = 29.37, lng = 47.97, countryCode = "KW"))
        assertEquals("KW", preferences.getCountryCode())
        // The second save, in another country, switches the code again, so the rule holds on every
        // save and not only on the first.
        GlobalContext.get().get<SaveAddressUseCase>().saveAddress(Address(lat = 26.22, lng = 50.58, countryCode = "BH"))
        assertEquals("BH", preferences.getCountryCode())
    }
}
