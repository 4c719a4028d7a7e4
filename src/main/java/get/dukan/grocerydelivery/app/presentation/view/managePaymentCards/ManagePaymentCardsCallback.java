/*
 * Serves as both a Kotlin callback and a LiveData observer for the payment cards screen. onChanged
 * forwards to invoke, and the option set at construction decides how the argument is read. Option
 * 0 asks for confirmation before deleting a tapped card, 1 navigates, 2 shows an error dialog, and
 * 3 displays the card list. Any other option starts adding a new card from a payment session
 * response.
 */
package get.dukan.grocerydelivery.app.presentation.view.managePaymentCards;

import androidx.lifecycle.Observer;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.DialogBuilder;
import com.dallevik.core.util.ErrorBehaviorHelper;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard;
import get.dukan.grocerydelivery.app.domain.model.payment.InitiatePaymentResponse;
import get.dukan.grocerydelivery.app.presentation.util.NavigatorKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class ManagePaymentCardsCallback implements Function1, Observer<Object>  {
    public final ManagePaymentCardsFragment fragment;
    public final int option;
    public ManagePaymentCardsCallback(ManagePaymentCardsFragment fragment, int option) {
        super();
        this.option = option;
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(Object result) {
        invoke(result);
    }

    @Override
    public final Object invoke(Object result)
    {
        switch (this.option) {
            case 0: {
                CustomerSavedCard card = (CustomerSavedCard) result;
                // Confirming the yes/no dialog runs DeletePaymentCardConfirmListener for this
                // card, which deletes the card and closes the dialog.
                DialogBuilder.INSTANCE.showYesNoDialog(this.fragment.requireContext(), this.fragment.getString(R.string.delete_card_confirm_dialog_title), this.fragment.getString(R.string.delete_card_confirm_dialog_description), new DeletePaymentCardConfirmListener(this.fragment, card)).show();
                break;
            }
            case 1: {
                NavDirections directions = (NavDirections) result;
                // A navigation failure is logged instead of crashing the screen.
                try {
                    FragmentKt.findNavController(this.fragment).navigate(directions);
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                break;
            }
            case 2: {
                Throwable it = (Throwable) result;
                // The dialog shows the throwable's message, or the generic error text when it has
                // none. Its second argument is true only for errors that are not network errors.
                String message = it.getMessage() != null ? it.getMessage() : this.fragment.getString(R.string.error);
                // Closing the dialog runs NavigateBackOnErrorAction, which leaves the screen only
                // for network errors.
                DialogBuilder.INSTANCE.showDialog(this.fragment.requireContext(), !ErrorBehaviorHelper.INSTANCE.isNetworkError(it), this.fragment.getString(R.string.error), message, new NavigateBackOnErrorAction(it, this.fragment)).show();
                break;
            }
            case 3: {
                List it = (List) result;
                // The raw list is passed to the fragment unchanged.
                this.fragment.showPaymentCards(it);
                break;
            }
            default: {
                InitiatePaymentResponse response = (InitiatePaymentResponse) result;
                // The response's session id, country code and script URL open the add-card flow.
                // Its result comes back through the fragment's activity result launcher.
                NavigatorKt.startAddNewCreditCard(this.fragment.requireActivity(), response.getSessionId(), response.getCountryCode(), response.getSessionScriptUrl(), this.fragment.getActivityResultLauncher());
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
