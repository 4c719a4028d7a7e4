/*
 * Runs when the user confirms deleting a saved card. It receives the dialog, asks the view model
 * to delete the card by its token, and then dismisses the dialog at once without waiting for the
 * deletion. The card is fixed when the listener is created.
 */
package get.dukan.grocerydelivery.app.presentation.view.managePaymentCards;

import android.app.Dialog;


import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class DeletePaymentCardConfirmListener implements Function1  {
    public final ManagePaymentCardsFragment fragment;
    public final CustomerSavedCard card;
    public DeletePaymentCardConfirmListener(ManagePaymentCardsFragment fragment, CustomerSavedCard card) {
        super();
        this.fragment = fragment;
        this.card = card;
    }
    @Override
    public final Object invoke(Object result)
    {
        Dialog dialog = (Dialog) result;
        ManagePaymentCardsViewModel viewModel = this.fragment.getViewModel();
        String cardToken = this.card.getCardToken();
        viewModel.deletePaymentCard(cardToken);
        dialog.dismiss();
        return Unit.INSTANCE;
    }

}
