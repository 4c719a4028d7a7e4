/*
 * Reacts to one value pushed to the order-addresses screen, with the constructor's mode fixing how
 * the untyped argument is cast and used: 0 takes a comment string, 1 a navigation target, 2 an
 * error, 3 a progress state, and any other mode a list of saved addresses. Every branch writes
 * straight into the fragment's binding, fields or adapter, so it has to run on the main thread
 * while the fragment's view exists. An error's dialog hands its OK action to DispatchingThunk mode
 * 0.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.gone
import com.dallevik.core.util.isNetworkError
import com.dallevik.core.util.DialogBuilder
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderSavedAddress
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import timber.log.Timber

/** Handles the values observed by the addresses screen; [mode] selects which one. */
class AddressesFragmentCallback(
    val fragment: OrderHelpOrderAddressesFragment,
    val mode: Int
) : (Any) -> Unit {

    override operator fun invoke(arg: Any) {
        when (mode) {
            0 -> {
                // A non-String argument throws ClassCastException here, before the button is
                // touched or the comment stored.
                val message = arg as String
                fragment.binding.continueButton.isEnabled = true
                fragment.customerComment = message
            }
            1 -> {
                try {
                    // Navigation failures, such as an action the current destination does not
                    // have, are logged instead of crashing the screen.
                    fragment.findNavController().navigate((arg as NavDirections))
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            // The thunk is built with the error first and the fragment second, the order its mode
            // 0 casts them in.
            2 -> DialogBuilder.showDialog(
                fragment.requireContext(),
                !(arg as Throwable).isNetworkError,
                message = arg.message.orEmpty(),
                onOk = DispatchingThunk(0, arg, fragment) as () -> Unit
            )?.show()
            3 -> {
                when (arg as IBaseViewModel.Progress) {
                    IBaseViewModel.Progress.PROCESSING -> {
                        fragment.binding.progressView.visibility = View.VISIBLE
                    }
                    IBaseViewModel.Progress.IDLE -> fragment.binding.progressView.gone()
                }
            }
            else -> {
                val addresses = arg as List<OrderSavedAddress>
                fragment.binding.addressesList.scrollToPosition(fragment.viewModel.selectedAddressIndex)
                // The empty state shows only when the first page comes back empty; an empty later
                // page keeps the list, confirm button and footer visible.
                if (addresses.isEmpty() && fragment.viewModel.page == 1) {
                    fragment.binding.emptyStateView.visibility = View.VISIBLE
                    fragment.binding.addressesContainer.gone()
                    fragment.binding.confirmButton.gone()
                    fragment.binding.footerView.gone()
                } else {
                    fragment.binding.emptyStateView.gone()
                    fragment.binding.addressesContainer.visibility = View.VISIBLE
                    fragment.binding.confirmButton.visibility = View.VISIBLE
                    fragment.binding.footerView.visibility = View.VISIBLE
                }
                // A null commit callback is passed, so nothing runs once the diff has been
                // applied.
                fragment.orderAddressAdapter.differ.submitList(addresses, null)
            }
        }
    }
}
