/*
 * Turns callbacks from the address-management screen into view and navigation updates. The integer
 * given at construction picks which branch of invoke runs on every call. Each branch casts the
 * untyped response to the type it expects, so a handler fed any other kind of value throws
 * ClassCastException. Branches work directly on the fragment's binding, view model, nav args and
 * adapter, so the fragment's view must exist when they fire. The loading and list branches use
 * viewModel.currentPage to tell a first page from a later one, and the list branch only ever
 * appends, so the adapter is emptied only through branch 6.
 */
package get.dukan.grocerydelivery.app.presentation.view.manageAddresses

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.callbacks.ActionCallback
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack
import timber.log.Timber

/** Callbacks of [ManageAddressesFragment]; [action] picks which one this instance runs. */
class ManageAddressesHandler(val fragment: ManageAddressesFragment, val action: Int) :
    (Any?) -> Unit {

    override fun invoke(response: Any?) {
        when (action) {
            0 -> {
                val address = response as Address
                // Builds directions to the add/edit screen from the tapped address and this
                // screen's isFromCheckout nav arg, and hands them to messageEvent.k instead of
                // navigating here.
                fragment.viewModel.messageEvent.k(
                    ManageAddressesFragmentDirections.actionManageAddressesFragmentToAddEditAddressFragment(
                        address, false, fragment.navArgs.value.isFromCheckout
                    )
                )
            }
            1 -> {
                val directions = response as NavDirections
                // Any exception from navigate is logged and swallowed, so a failed navigation
                // leaves the screen where it is rather than crashing it.
                try {
                    fragment.findNavController().navigate(directions)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            2 -> {
                val error = response as Throwable
                // The second argument is true only when ErrorBehaviorHelper does not class the
                // error as a network error; the callback gets code 23 along with the error and the
                // fragment.
                DialogBuilder.showDialog(
                    fragment.requireContext(),
                    !ErrorBehaviorHelper.isNetworkError(error),
                    message = error.message,
                    callback = ActionCallback(23, error, fragment)
                ).show()
            }
            3 -> {
                val isLoading = response as Boolean
                val binding = fragment.binding
                when {
                    isLoading -> {
                        binding.shimmerView.visibility = View.GONE
                        // While loading, page 1 shows the shimmer list and hides both the list and
                        // the reload container; a later page keeps the list visible and shows the
                        // reload container.
                        when {
                            // first page
                            fragment.viewModel.currentPage == 1 -> {
                                binding.shimmerList.b()
                                binding.shimmerList.visibility = View.VISIBLE
                                binding.addressReloadButtonContainer.visibility = View.GONE
                                binding.addressRecycler.visibility = View.GONE
                            }
                            else -> {
                                binding.shimmerList.c()
                                binding.shimmerList.visibility = View.GONE
                                binding.addressReloadButtonContainer.visibility = View.VISIBLE
                            }
                        }
                    }
                    else -> {
                        // Loading has finished: shimmerView is shown, and the shimmer list and the
                        // reload container are hidden.
                        binding.shimmerView.visibility = View.VISIBLE
                        binding.shimmerList.c()
                        binding.shimmerList.visibility = View.GONE
                        binding.addressReloadButtonContainer.visibility = View.GONE
                    }
                }
            }
            4 -> {
                val binding = fragment.binding
                val manageAddress = response as List<Address>
                // The toolbar count is the size of this batch, not the adapter's running total.
                binding.toolbar.setCount(manageAddress.size)
                // Only an empty first page shows the error layout. With 10 addresses on page 1 and
                // 0 on page 2, the list stays visible.
                if (manageAddress.isEmpty() && fragment.viewModel.currentPage == 1) {
                    binding.addressRecycler.visibility = View.GONE
                    binding.addressLayoutError.visibility = View.VISIBLE
                } else {
                    binding.addressRecycler.visibility = View.VISIBLE
                    binding.addressLayoutError.visibility = View.GONE
                }

                binding.addressRecycler.isRefreshing = false
                // Appends to the current items, so the reset in branch 6 must run before page 1 is
                // reloaded or addresses repeat; notifyDataSetChanged then rebinds every row.
                fragment.addressesAdapter.addresses.addAll(manageAddress)
                fragment.addressesAdapter.notifyDataSetChanged()
            }
            5 -> {
                fragment.binding.networkErrorLayout.networkErrorContainer.visibility =
                    if (response as Boolean) View.VISIBLE
                    else View.GONE
            }
            6 -> {
                if (response as Boolean) {
                    // No notify call is made here, so the rows on screen update only when branch 4
                    // next notifies the adapter.
                    fragment.addressesAdapter.addresses.clear()
                }
            }
            7 -> {
                val address = response as Address
                // The tap does nothing unless the screen was opened with selection enabled.
                if (fragment.navArgs.value.isSelectionEnabled) {
                    EventLogger.logAddShippingInfo(
                        address.id.toString(),
                        fragment.viewModel.userInteractor.user?.uuid,
                        address.areaId,
                        address.lat,
                        address.lng
                    )
                    // The address is saved before either event is posted. It goes first on
                    // POP_ADDRESS_CHANNEL with popBack false, then on ADDRESS_CHANNEL with popBack
                    // true, so only the second call is asked to pop back.
                    fragment.viewModel.selectedAddressStore.save(address)
                    fragment.postEventAndNavigateBack(
                        address,
                        "POP_ADDRESS_CHANNEL",
                        popBack = false
                    )
                    fragment.postEventAndNavigateBack(
                        address,
                        "ADDRESS_CHANNEL",
                        popBack = true
                    )
                }
            }
            else -> {
                // Every other action value is a delete request. An address with a null id is
                // ignored, and any other id is converted with toInt() before it is passed to the
                // confirm listener.
                val address = response as Address
                val id = address.id
                if (id != null) {
                    val addressId = id.toInt()
                    DialogBuilder.showYesNoDialog(
                        fragment.requireContext(),
                        title = fragment.getString(R.string.delete_address_confirm_dialog_title),
                        contentText = fragment.getString(R.string.delete_address_confirm_dialog_description),
                        listener = DeleteAddressConfirmListener(fragment, addressId)
                    ).show()
                }
            }
        }
    }

}
