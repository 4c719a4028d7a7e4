/*
 * Walks through the saved-addresses screens of MainActivity as a signed-in customer, using a local
 * PlatformServer and a fixed screen size. Addresses are added by searching on the map, confirming
 * the place and filling a four-field house form. They are then edited and deleted from the list
 * rows, and each step is checked against the list's rows and the server's recorded calls. Other
 * tests check the form's own marking of a blank required field, and the list's switch from the
 * sign-up placeholder to the addresses once a guest signs in. Helpers find fragments, rows and
 * form fields by polling, since the screens load asynchronously.
 */
package get.dukan.grocerydelivery.app.presentation.view.manageAddresses

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository
import get.dukan.grocerydelivery.app.presentation.view.address.AddEditAddressFragment
import get.dukan.grocerydelivery.app.presentation.view.locationRequest.map.MapFragment
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.PlatformServer

/**
 * Saved addresses added on the map and form, edited and deleted, as a signed-in customer; the
 * form marks a blank required field itself (AddressRulesTest covers the server's side).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SavedAddressesTest {
    /**
     * A new server for each test, so the call counts asserted below start from zero.
     */
    private val server = PlatformServer()
    /**
     * Set in setUp and shared by all helpers; current() looks up screens in it.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        // The customer is signed in before MainActivity is built, so the first screens load as
        // that customer.
        AppStart.signIn(server, "55501234")
        // the window is shown, so the rows that come later (suggestions, form fields) are laid out
        activity = AppStart.show(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // Each test starts on the saved-addresses list inside the sectionMain nav host.
        Navigation.findNavController(activity, R.id.sectionMain).navigate(R.id.manageAddressesFragment)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun addTwoAddressesEditOneDeleteOneAndTheListFollows() {
        addAddress("Salm", "Home", block = "10", street = "Salem St")
        addAddress("Shar", "Work", block = "2", street = "Gulf Rd")
        var rows = list()
        waitFor("two addresses") { rows.adapter?.itemCount == 2 }
        // Exactly two address POSTs, one for each addAddress call; searches and other requests do
        // not count.
        assertEquals(2, server.calls.count { it.method == "POST" && it.path == "customer/v1/address" })
        // the description lists the fields in the form's order
        assertEquals("Salmiya, 10, Salem St", row(rows, 0).findViewById<TextView>(R.id.addressDescriptionTV).text.toString())

        // The edit icon on the first row opens the form with that address's stored fields.
        row(rows, 0).findViewById<View>(R.id.editImg).performClick()
        val form = screen<AddEditAddressFragment>().view!!
        waitFor("stored fields") { (form.findViewById<RecyclerView>(R.id.recyclerAddress).adapter?.itemCount ?: 0) > 0 }
        form.findViewById<EditText>(R.id.addressNameEditText).setText("Parents")
        form.findViewById<View>(R.id.saveAddressButton).performClick()
        // An edit is sent as a PUT; the list is read again only once that request has been seen.
        waitFor("edit sent") { server.calls.any { it.method == "PUT" } }
        // The list fragment is looked up again after returning from the form, so the RecyclerView
        // of the screen now shown is read.
        rows = list()
        waitFor("edited name") { rows.adapter?.itemCount == 2 && names(rows).contains("Parents") }

        // After the edit, row 1 is expected to be the other address, since Parents is the one left
        // after the delete.
        row(rows, 1).findViewById<View>(R.id.deleteImg).performClick()
        waitFor("one address left") { rows.adapter?.itemCount == 1 }
        assertTrue(server.calls.any { it.method == "DELETE" })
        assertEquals(listOf("Parents"), names(rows))
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp")
    fun blankRequiredFieldIsMarkedAndNothingIsSent() {
        val form = openForm("Salm")
        // Field 1 of the house form, the block, is cleared while the others keep what the map
        // filled in.
        fields(form)[1].findViewById<EditText>(R.id.editText).setText("")
        // on a short phone the fields scroll and Save stays inside the window
        val save = form.findViewById<View>(R.id.saveAddressButton)
        val at = IntArray(2).also { save.getLocationInWindow(it) }
        // The bottom of Save in window coordinates, at[1] plus its height, must not exceed the
        // decor view's height; at 700dp the button has to stay reachable.
        assertTrue(save.isShown && save.height > 0 && at[1] + save.height <= activity.window.decorView.height)
        save.performClick()
        // Idling the main looper runs the click's work before the error row is read.
        shadowOf(Looper.getMainLooper()).idle()
        val error = fields(form)[1].findViewById<TextView>(R.id.errorTextView)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(activity.getString(R.string.required), error.text.toString())
        // The form refuses the blank field by itself, so no address POST reaches the server.
        assertTrue(server.calls.none { it.method == "POST" && it.path == "customer/v1/address" })
    }

    @Test
    fun aGuestWhoSignsInOnTheSavedAddressesSeesThemListed() {
        // One address is stored for the customer first, so signing in has something to list.
        AppStart.addAddress("Home", "29.3375", "48.0758")
        // browsing as a guest, the list offers to sign up
        val users = GlobalContext.get().get<UserRepository>()
        users.setGuest(true)
        // The fragment shown now is kept, so the wait below can tell the newly created guest list
        // apart from it by identity.
        val before = screen<ManageAddressesFragment>()
        Navigation.findNavController(activity, R.id.sectionMain).navigate(R.id.manageAddressesFragment)
        // Passes only once a different ManageAddressesFragment instance has its view.
        waitFor("the guest's list") { current().let { it is ManageAddressesFragment && it !== before && it.view != null } }
        val placeholder = current()!!.requireView().findViewById<View>(R.id.skipLoginPlaceHolder)
        assertEquals(View.VISIBLE, placeholder.visibility)
        placeholder.findViewById<View>(R.id.signUpButton).performClick()
        // the sign-in screens sign the customer in and answer OK
        users.setGuest(false)
        val shadow = shadowOf(activity)
        // Delivers a result to the request the sign-up button started, as the sign-in screens
        // would, with IS_LOGGED_IN_SUCCESSFULLY set to true.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("IS_LOGGED_IN_SUCCESSFULLY", true))
        waitFor("the address") { list().adapter?.itemCount == 1 }
        // The same placeholder view hides once the list shows the address.
        assertEquals(View.GONE, placeholder.visibility)
    }

    /**
     * Opens the form from the list: search, pick the first suggestion, confirm the place, then
     * choose an address type; it returns the form's root view.
     */
    private fun openForm(search: String): View {
        screen<ManageAddressesFragment>().view!!.findViewById<View>(R.id.add_new_address_button).performClick()
        val map = screen<MapFragment>().view!!
        map.findViewById<EditText>(R.id.searchView).setText(search)
        val suggestions = map.findViewById<RecyclerView>(R.id.placesSuggestionsRecyclerView)
        waitFor("suggestions") { (suggestions.adapter?.itemCount ?: 0) > 0 }
        suggestions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val confirm = map.findViewById<View>(R.id.confirmLocationBtn)
        waitFor("confirm enabled") { confirm.isEnabled }
        confirm.performClick()
        val form = screen<AddEditAddressFragment>().view!!
        // The house form: area, block, street, house
        val types = form.findViewById<RecyclerView>(R.id.recyclerAddressTypes)
        // The type row at position 1 must be laid out before it can be clicked.
        waitFor("address types") { types.findViewHolderForAdapterPosition(1) != null }
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The form is ready once it shows four field rows.
        waitFor("house fields") { fields(form).size == 4 }
        return form
    }

    private fun addAddress(search: String, name: String, block: String, street: String) {
        val form = openForm(search)
        val rows = fields(form)
        // the place picked on the map fills the Area
        assertTrue(rows[0].findViewById<EditText>(R.id.editText).text.startsWith(search))
        rows[1].findViewById<EditText>(R.id.editText).setText(block)
        rows[2].findViewById<EditText>(R.id.editText).setText(street)
        form.findViewById<EditText>(R.id.addressNameEditText).setText(name)
        // Only calls made after this point count as this save's POST, so earlier adds cannot
        // satisfy the wait.
        val before = server.calls.size
        form.findViewById<View>(R.id.saveAddressButton).performClick()
        waitFor("address added") { server.calls.drop(before).any { it.method == "POST" && it.path == "customer/v1/address" } }
        // Saved, the customer is back on the list, the new address selected for delivery
        screen<ManageAddressesFragment>()
        // The address just saved becomes the selected delivery address.
        assertEquals(name, GlobalContext.get().get<AddressRepository>().getSelectedAddress()?.addressName)
    }

    /**
     * Looks up the list fragment on each call, so a recreated screen is found.
     */
    private fun list() = screen<ManageAddressesFragment>().view!!.findViewById<RecyclerView>(R.id.addressesRecyclerView)

    private fun row(list: RecyclerView, i: Int): View {
        // Waits for the holder to exist, then returns its item view.
        waitFor("row $i") { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Rows without a bound holder are dropped by mapNotNull, so the result can be shorter than
     * itemCount.
     */
    private fun names(list: RecyclerView) = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull {
        list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.addressNameET)?.text?.toString()
    }

    private fun fields(form: View): List<View> {
        val list = form.findViewById<RecyclerView>(R.id.recyclerAddress)
        // Idling the main looper first lets the adapter bind its latest rows before the holders
        // are collected.
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /**
     * The fragment currently shown in the activity, as AppStart.shown reports it.
     */
    private fun current() = AppStart.shown(activity)

    /**
     * Polls until the shown fragment is a T and returns it.
     */
    private inline fun <reified T : Fragment> screen(): T = AppStart.screen { current() }

    /**
     * Keeps AppStart.waitFor's other settings and only passes the description and condition.
     */
    private fun waitFor(what: String, done: () -> Boolean) = AppStart.waitFor(what, done = done)
}
