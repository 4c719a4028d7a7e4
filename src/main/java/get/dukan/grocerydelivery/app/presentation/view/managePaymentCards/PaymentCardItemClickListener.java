/*
 * Click listener bound to one saved-card row. On click it passes the captured card to the
 * adapter's listener, so whoever supplied that listener decides what a tap does.
 */
package get.dukan.grocerydelivery.app.presentation.view.managePaymentCards;

import android.view.View;

import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard;

public final class PaymentCardItemClickListener implements View.OnClickListener  {
    public final ManagePaymentCardsAdapter adapter;
    public final CustomerSavedCard card;
    public PaymentCardItemClickListener(ManagePaymentCardsAdapter adapter, CustomerSavedCard card) {
        super();
        this.adapter = adapter;
        this.card = card;
    }
    @Override
    public final void onClick(View view)
    {
        this.adapter.getListener().invoke(this.card);
    }

}
