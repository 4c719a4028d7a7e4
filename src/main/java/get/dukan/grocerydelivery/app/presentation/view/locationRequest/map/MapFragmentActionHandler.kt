/*
 * Dispatches the map screen's events, one instance per event type, and casts the untyped argument
 * to what that type expects. The argument can be an address, a suggestion index, navigation
 * directions, a device location, a throwable, a list of place suggestions or place details.
 * Location and place-detail events overwrite the view model's selected coordinates but keep the
 * third element of the existing triple. Address events either go to the add/edit screen or return
 * the address to the previous screen.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest.map

import android.content.Intent
import android.location.Location
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.gone
import com.dallevik.core.util.hideKeyboard
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.model.google.GooglePlaceDetailsResponse
import get.dukan.grocerydelivery.app.domain.model.google.GooglePlaces
import get.dukan.grocerydelivery.app.presentation.util.ProgressLoadingHelper
import get.dukan.grocerydelivery.app.presentation.util.setPreviousResultAndPop
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import timber.log.Timber

/**
 * Shared callback for the map screen's events; [actionType] selects which event is handled.
 */
class MapFragmentActionHandler(private val fragment: MapFragment, private val actionType: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        with(fragment) {
            when (actionType) {
                // Type 0 does not navigate here. It builds the add/edit directions from the edit
                // arguments and posts them to the view model's navigation event.
                0 -> navigateToAddEditAddress(p1 as Address)

                1 -> {
                    hideKeyboard()
                    mapViewModel.selectPlace(p1 as Int)
                }

                2 -> {
                    try {
                        findNavController().navigate(p1 as NavDirections)
                    } catch (e: Exception) {
                    }
                }

                3 -> handleAction(p1 as Address)

                4 -> handleAction(p1 as Location)

                // The current activity is finished before the main activity starts with the
                // onboarding flag, so going back does not return to it.
                5 -> {
                    val activity = requireActivity()
                    activity.finish()
                    startActivity(Intent(activity, MainActivity::class.java).putExtra("FROM_ONBOARDING", true))
                }

                6 -> errorHandler(p1 as Throwable)

                7 -> handleAction(p1 as List<GooglePlaces>)

                else -> {
                    // Place details follow the same path as a device location: the flag is set,
                    // the clear button is hidden, and only the first two triple elements change.
                    // The view model's selected location must already hold a value, or the
                    // non-null assertion throws.
                    val action = p1 as GooglePlaceDetailsResponse
                    locationPermissionRequested = true
                    binding.clearButton.gone()
                    mapViewModel.selectedLocation.value = Triple(
                        action.lat,
                        action.lng,
                        mapViewModel.selectedLocation.value!!.third
                    )
                }
            }
        }
    }

    private fun MapFragment.handleAction(getLocationRequest: Location) {
        ProgressLoadingHelper.getInstance().dismissDialog()
        locationPermissionRequested = true
        // The third element is carried over from the current value, so a null current value throws
        // here as well.
        mapViewModel.selectedLocation.value = Triple(
            getLocationRequest.latitude,
            getLocationRequest.longitude,
            mapViewModel.selectedLocation.value!!.third
        )
        Timber.i("Location Success ${getLocationRequest.latitude} ${getLocationRequest.longitude}")
    }

    private fun MapFragment.handleAction(action: Address) {
        setPreviousResultAndPop("address_location_selected", action)
    }

    private fun MapFragment.navigateToAddEditAddress(address: Address) {
        val addAddress = MapFragmentDirections.actionMapFragment2ToAddEditAddressFragment(
            address = address,
            isFromCheckOut = args.isEditFromCheckOut,
            storeForAddress = args.editStore
        )
        mapViewModel.navigationEvent.value = addAddress
    }

    private fun MapFragment.errorHandler(error: Throwable) {
        DialogBuilder.showDialog(context = requireContext(), message = error.message).show()
    }

    private fun MapFragment.handleAction(action: List<GooglePlaces>) {
        with(binding) {
            placesRecycler.visibility = View.VISIBLE
            progress.visibility = View.GONE
            // The clear button follows the search text: it is hidden when the text is blank and
            // visible otherwise.
            if (searchInput.text.isBlank()) clearButton.visibility = View.GONE else clearButton.visibility = View.VISIBLE
            placesSuggestionsAdapter.apply {
                // Items are replaced rather than appended, so each result list is shown on its
                // own.
                items.clear()
                items.addAll(action)
                notifyDataSetChanged()
            }
        }
    }
}
