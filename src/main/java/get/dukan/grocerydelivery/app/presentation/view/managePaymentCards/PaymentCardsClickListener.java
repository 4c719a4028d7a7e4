/*
 * Handles the payment cards screen's buttons, choosing its action from the option given at
 * construction. Option 0 asks the view model to start a payment session. Any other option
 * navigates up.
 */
package get.dukan.grocerydelivery.app.presentation.view.managePaymentCards;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;


import timber.log.Timber;

public final class PaymentCardsClickListener implements View.OnClickListener  {
    public final ManagePaymentCardsFragment fragment;
    public final int option;
    public PaymentCardsClickListener(ManagePaymentCardsFragment fragment, int option) {
        super();
        this.option = option;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view)
    {
        switch (this.option) {
            case 0: {
                ManagePaymentCardsViewModel viewModel = this.fragment.getViewModel();
                viewModel.initiatePaymentSession();
                break;
            }
            default: {
                try {
                    // findNavController throws when the fragment has no navigation controller.
                    // That error, or one from navigateUp, is logged and the screen stays open.
                    FragmentKt.findNavController(this.fragment).navigateUp();
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                break;
            }
        }
    }

}
