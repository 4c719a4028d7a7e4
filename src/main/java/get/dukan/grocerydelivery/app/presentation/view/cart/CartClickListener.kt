/*
 * Maps a click on a cart screen view to one navigation or view-model action, with one listener
 * instance per kind. The fragment supplies the NavController, view binding and view model. Promo
 * code clicks branch on guest status. Guests get a sign-up dialog whose positive button runs
 * CartActionFunction kind 1, which launches AuthenticationActivity, while signed-in users go
 * straight to the promo code dialog. The dialog is kept in the shared currentDialog, so a later
 * promo code click can dismiss it before showing a new one.
 */
package get.dukan.grocerydelivery.app.presentation.view.cart

import android.content.Context
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.promotion.Promotion
import get.dukan.grocerydelivery.app.presentation.util.DialogActionClickListener
import get.dukan.grocerydelivery.app.presentation.util.DismissClickListener
import get.dukan.grocerydelivery.app.presentation.util.currentDialog
import timber.log.Timber

// kind selects which cart screen click this listener handles
class CartClickListener(
    private val fragment: CartFragment, private val kind: Int
) : View.OnClickListener {
    /**
     * Kind 0 goes back, 1 to 3 open the cart's store, 4 opens promo codes, 5 clears the applied promo,
     * and 6 reapplies the current promotion. Any other value pops back to homeFragment.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.findNavController().navigateUp()
            1 -> fragment.viewModel.goToStoreDetails()
            2 -> fragment.viewModel.goToStoreDetails()
            3 -> fragment.viewModel.goToStoreDetails()
            4 -> {
                if (fragment.viewModel.userInteractor.isGuest()) {
                    val context: Context = fragment.requireActivity()
                    val title = fragment.getString(R.string.sign_up_required)
                    val message = fragment.getString(R.string.promocode_sign_up_required_message)
                    val positiveBtnText = fragment.getString(R.string.sign_up)
                    val positiveBtnAction = CartActionFunction(fragment, 1)
                    // Any dialog still held in currentDialog is dismissed first, so repeated taps
                    // do not stack dialogs on screen.
                    currentDialog?.dismiss()
                    val dialog = MaterialAlertDialogBuilder(ContextThemeWrapper(context, R.style.AlertDialog))
                        .setTitle(title)
                        .setMessage(message)
                        .setCancelable(true)
                        .setPositiveButton(positiveBtnText, DialogActionClickListener(positiveBtnAction, 1))
                        .setNegativeButton(context.getString(R.string.cancel), DismissClickListener())
                        .create()
                    currentDialog = dialog
                    // Tapping outside or pressing back closes the dialog without signing up; only
                    // the positive button starts sign-in.
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()
                } else {
                    fragment.viewModel.goToPromoCodeDialog()
                }
            }
            5 -> {
                fragment.binding.promoCodesTitle.text =
                    fragment.getString(R.string.promo_codes)
                fragment.binding.removePromoCodeTV.visibility = View.GONE
                fragment.binding.viewOffersTV.visibility = View.VISIBLE
                // The promotion is cleared before observeProductsQuantity is called, so that call
                // runs with appliedPromotion already null.
                fragment.viewModel.appliedPromotion = null
                fragment.viewModel.observeProductsQuantity()
            }
            6 -> {
                // A null value passes through the cast as null, but a value of any other type
                // would throw ClassCastException here.
                fragment.onPromoCodeSelected(fragment.viewModel.promotionLiveData.value as Promotion?)
            }
            else -> try {
                // findNavController throws IllegalStateException when the fragment is not in a
                // navigation host, and popBackStack returns false without throwing if homeFragment
                // is not on the stack. Exceptions are logged, not rethrown.
                fragment.findNavController()
                    .popBackStack(R.id.homeFragment, false)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

    }
}
