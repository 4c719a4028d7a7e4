/*
 * Runs one cart action, chosen by kind, when invoked as a no-argument function, so it can be
 * passed wherever a () -> Unit callback is expected, as CartClickListener does for its sign-up
 * dialog. The fragment parameter is typed Any and cast in each branch. Kinds 0 and 1 need a
 * CartFragment, and any other kind needs a CartViewModel, so a mismatched pair throws
 * ClassCastException on invoke. Kind 0 is the checkout step, kind 1 opens sign-in, and other kinds
 * call getProductFromCart.
 */
package get.dukan.grocerydelivery.app.presentation.view.cart

import android.content.Intent
import android.view.WindowManager
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.formatPrice
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.view.auth.AuthenticationActivity
import timber.log.Timber

class CartActionFunction(private val fragment: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // A null checkoutResponse or a null flag makes the test below false, so those cases go
            // to the else branch and no note is shown.
            0 -> {
                fragment as CartFragment
                // Checkout is blocked when the minimum order amount is not reached.
                // A note then shows the missing amount in the store's price format.
                // If the cart store or its minimum is null, nothing is shown.
                if (fragment.checkoutResponse?.hasReachedMinOrderAmount == false) {
                    // Example: a minimum of 50 and an itemsTotal of 32.5 format 17.5. A null
                    // itemsTotal counts as 0.0, so the whole minimum is shown.
                    fragment.viewModel.storeInteractor.getCart()
                        ?.let { store ->
                            store.storeMinOrderAmount?.let { amount ->
                                val message = String.format(
                                    fragment.getString(R.string.add_x_to_reach_min_order_proceed_to_checkout_popup),
                                    formatPrice(store.countryCode, amount.toDouble() - (fragment.checkoutResponse?.itemsTotal ?: 0.0))
                                )
                                // Showing a dialog after the fragment's window is gone throws
                                // BadTokenException, so the error is logged and the click does not
                                // crash the app.
                                try {
                                    DialogBuilder.showDialog(
                                        fragment.requireContext(),
                                        true,
                                        fragment.getString(R.string.note),
                                        message
                                    )?.show()
                                } catch (e: WindowManager.BadTokenException) {
                                    Timber.e(e)
                                }
                            }
                        }
                } else {
                    // With no checkoutResponse, observeProductsQuantity runs instead. Otherwise a
                    // guest is sent to AuthenticationActivity through secondStartResultLauncher,
                    // and a signed-in user goes straight to checkout.
                    fragment.checkoutResponse?.let { checkoutResponse ->
                        if (fragment.viewModel.userInteractor.isGuest()) {
                            fragment.secondStartResultLauncher.launch(
                                Intent(
                                    fragment.requireContext(),
                                    AuthenticationActivity::class.java
                                )
                            )
                        } else {
                            fragment.viewModel.goToCheckout(
                                checkoutResponse, false
                            )
                        }
                    } ?: fragment.viewModel.observeProductsQuantity()
                }
            }
            1 -> {
                fragment as CartFragment
                fragment.startResultLauncher.launch(
                    Intent(
                        fragment.requireContext(),
                        AuthenticationActivity::class.java
                    )
                )
            }
            else -> {
                fragment as CartViewModel
                fragment.getProductFromCart()
            }
        }
    }
}
