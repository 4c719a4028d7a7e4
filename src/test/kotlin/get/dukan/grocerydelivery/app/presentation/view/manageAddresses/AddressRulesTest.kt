/*
 * Exercises the address view models against a local PlatformServer as a signed-in customer. setUp
 * stores the server's URL, then signs in by requesting a one-time code for a phone number and
 * verifying it with the code the server issued. All later address calls are therefore made for
 * that customer. One test adds, edits and deletes through AddEditAddressViewModel and
 * ManageAddressesViewModel and follows their LiveData. The other two make a request fail, by
 * stopping the server or by sending a blank field, and expect errorEvent to be set.
 */
package get.dukan.grocerydelivery.app.presentation.view.manageAddresses

import get.dukan.grocerydelivery.app.AppStart.waitFor
import android.os.Looper
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository
import get.dukan.grocerydelivery.app.presentation.view.address.AddEditAddressViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.PlatformServer

/** Address rules: the form's add and edit, the list and delete, and the server refusing a blank required field. */
@RunWith(RobolectricTestRunner::class)
class AddressRulesTest {
    private val server = PlatformServer()

    @Before
    fun setUp() {
        GlobalContext.get().get<PreferencesDataSource>().setString("APP_URL", server.start())
        // Blocks until sign-in is complete, so every test starts as a customer.
        runBlocking {
            val auth = GlobalContext.get().get<CustomerAuthRepository>()
            // The id from the code request and the code the server issued for the same number
            // together complete the verification.
            auth.verifyOtp(auth.requestOtp("55501234", "965", "sms").id, server.issuedCode("55501234")!!)
        }
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun addedAndEditedAddressesShowInTheListAndDeleteRemovesThem() {
        val form = GlobalContext.get().get<AddEditAddressViewModel>()
        val list = GlobalContext.get().get<ManageAddressesViewModel>()
        form.addAddress("29.3375", "48.0758", "Home", "House", hashMapOf("field_1" to "Salmiya", "field_2" to "10", "field_3" to "Salem St"))
        // Any result means the first add went through; the second wait has to match on the name,
        // because addAddressResult still holds the first result.
        waitFor("first added") { form.addAddressResult.value != null }
        form.addAddress("29.3759", "47.9774", "Work", "Office", hashMapOf("field_1" to "Sharq", "field_2" to "2", "field_3" to "Gulf Rd"))
        waitFor("second added") { form.addAddressResult.value?.addressName == "Work" }
        list.getMyAddresses()
        // The list is fetched after both adds, so it should hold exactly the two new addresses.
        waitFor("two in the list") { list.addresses.value?.size == 2 }

        val home = list.addresses.value!!.first { it.addressName == "Home" }
        // Editing keeps the same id and coordinates and changes only the name, from Home to
        // Parents.
        form.editAddress(home.id!!, "29.3375", "48.0758", "Parents", "House", hashMapOf("field_1" to "Salmiya", "field_2" to "10", "field_3" to "Salem St"))
        waitFor("edited") { form.editAddressResult.value?.addressName == "Parents" }
        list.getMyAddresses()
        // The names are sorted before comparing, so the order in which the server lists the
        // addresses does not matter.
        waitFor("edited name listed") { list.addresses.value?.mapNotNull { it.addressName }?.sorted() == listOf("Parents", "Work") }

        list.deleteAddress(home.id!!)
        // After deleteAddress the list changes without another getMyAddresses call, so the delete
        // path updates addresses by itself.
        waitFor("one left") { list.addresses.value?.map { it.addressName } == listOf("Work") }
        // deleteSucceeded carries the id of the removed address.
        assertEquals(home.id, list.deleteSucceeded.value)
    }

    @Test
    fun aFailedAddressConfigurationShowsTheError() {
        val form = GlobalContext.get().get<AddEditAddressViewModel>()
        // With the server stopped, the configuration request for KW cannot succeed, and the form
        // must report it through errorEvent.
        server.stop()
        form.getAddressConfiguration("KW")
        waitFor("error") { form.errorEvent.value != null }
    }

    @Test
    fun blankRequiredFieldIsRefused() {
        val form = GlobalContext.get().get<AddEditAddressViewModel>()
        // field_2 is sent empty while the other fields are filled, so only the server's
        // required-field check can refuse it.
        form.addAddress("29.3375", "48.0758", "Home", "House", hashMapOf("field_1" to "Salmiya", "field_2" to "", "field_3" to "Salem St"))
        waitFor("error") { form.errorEvent.value != null }
        // A refused add leaves addAddressResult null, so no address counts as created.
        assertTrue(form.addAddressResult.value == null)
    }
}
