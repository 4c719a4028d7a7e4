/*
 * Acts on values sent back into the addresses dialog, where the integer case fixed at construction
 * decides how the untyped argument is cast and used. Cases 0 and 1 receive the success and failure
 * results of a current-location request, and case 2 navigates. Case 3 reports an error, cases 4
 * and 5 render the address list and the loading state, and any other case returns an empty Address
 * and closes the dialog. The argument's type must match the case, because a wrong type makes the
 * cast throw ClassCastException.
 */
package get.dukan.grocerydelivery.app.presentation.view.myAddresses

import android.location.Location
import android.view.View
import android.widget.Toast

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.dallevik.core.util.hide

import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack

import timber.log.Timber

class MyAddressesResultHandler(
    private val fragment: MyAddressesDialogFragment,
    private val case: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (case) {
            0 -> {
                val location = result as Location
                // Saving is passed to the view model, and the loading shown before the request is
                // not hidden in this branch, only in the failure one.
                fragment.viewModel.saveLocation(location.latitude, location.longitude)
                EventLogger.logAddShippingInfo(
                    null,
                    null,
                    null,
                    location.latitude,
                    location.longitude
                )
                Timber.i("Location Success ${location.latitude} ${location.longitude}")
            }
            1 -> {
                val exception = result as Exception
                fragment.hideLoading()
                Timber.e(exception, "Location retrieval failed")
            }
            2 -> {
                val direction = result as NavDirections
                // navigate throws when the action cannot be reached from the current destination,
                // and that error is only logged here.
                try {
                    fragment.findNavController().navigate(direction)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            3 -> {
                val throwable = result as Throwable
                fragment.binding.progressBar.hide()
                Toast.makeText(
                    fragment.requireContext(),
                    throwable.message, Toast.LENGTH_SHORT
                ).show()
            }
            4 -> {
                // Because of type erasure, this cast checks only that the value is a List, not the
                // type of each element.
                val addresses = result as List<Address>
                // An empty list hides both the list and its title, so no empty header stays on
                // screen.
                if(addresses.isEmpty()){
                    fragment.binding.addressesRecyclerView.visibility = View.GONE
                    fragment.binding.tvSavedAddressesTitle.visibility = View.GONE
                }else{
                    fragment.binding.addressesRecyclerView.visibility = View.VISIBLE
                    fragment.binding.tvSavedAddressesTitle.visibility = View.VISIBLE
                }
                val adapter = fragment.addressesAdapter
                // The adapter's own list is replaced in place, and notifyDataSetChanged rebinds
                // every row because no diff is computed.
                adapter.addresses.clear()
                adapter.addresses.addAll(addresses.toMutableList())
                adapter.notifyDataSetChanged()
            }
            5 -> {
                val loading = result as Boolean
                if (loading)
                {
                    fragment.binding.progressBar.visibility = View.VISIBLE
                }
                else{
                    fragment.binding.progressBar.hide()
                }
            }
            else -> {
                // Whatever receives POP_ADDRESS_CHANNEL gets a default-constructed Address, not a
                // selected one, and dismiss then closes the dialog.
                val addr = Address()
                fragment.postEventAndNavigateBack(addr, "POP_ADDRESS_CHANNEL", true)
                fragment.dismiss()
            }
        }
    }
}
