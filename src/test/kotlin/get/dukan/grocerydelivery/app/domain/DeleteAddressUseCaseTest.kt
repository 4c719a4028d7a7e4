/*
 * Checks DeleteAddressUseCase over a real AddressRepositoryImpl that talks to a MockWebServer and
 * keeps its selection in the app's SharedPreferences. Deleting the selected address must send one
 * DELETE for its id and leave no selected address.
 */
package get.dukan.grocerydelivery.app.domain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dallevik.core.data.dataSource.resources.preferences.SharedPreferencesDataSource
import com.google.gson.Gson
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.address.AddressDataSourceImpl
import get.dukan.grocerydelivery.app.data.repository.address.AddressRepositoryImpl
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.usecase.address.DeleteAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteAddressUseCaseTest {
    @get:Rule
    val server = MockWebServer()

    @Test
    fun deletingTheSelectedAddressDeletesItOnTheServerAndClearsTheSelection() = runBlocking {
        // One queued answer, taken by the use case's single request.
        server.enqueue(MockResponse().setResponseCode(200).setBody("{}"))
        val api = server.publicApi()
        val preferences = SharedPreferencesDataSource(ApplicationProvider.getApplicationContext(), Gson())
        val repository = AddressRepositoryImpl(AddressDataSourceImpl(api), preferences)
        // Address 7 is stored locally as the selection the use case reads through
        // GetSavedAddressUseCase.
        repository.saveAddress(Address(id = 7, addressName = "Home", lat = 29.3, lng = 47.9))

        // The id is passed as a string and becomes the last path segment.
        DeleteAddressUseCase(repository, GetSavedAddressUseCase(repository))("7")

        // takeRequest waits up to two seconds and returns null if nothing arrived, which the next
        // assert reports by name.
        val request = server.takeRequest(2, TimeUnit.SECONDS)
        assertNotNull("no request reached the server", request)
        assertEquals("DELETE", request!!.method)
        assertEquals("/customer/v1/address/7", request.path)
        // With ?.id, both a cleared selection and one left without an id pass.
        assertNull(repository.getSelectedAddress()?.id)
    }
}
