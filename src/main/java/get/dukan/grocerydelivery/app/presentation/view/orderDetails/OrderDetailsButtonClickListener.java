/*
 * Handles the order details buttons for one order: reorder, open invoice, and two buttons that
 * both open the order's store. The order is captured when the listener is built, so a click acts
 * on that snapshot even if the fragment later shows a newer order. Store navigation is posted as a
 * direction object on the view model's message event.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderDetails;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import get.dukan.grocerydelivery.app.NavGraphMainDirections;
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order;
import get.dukan.grocerydelivery.app.presentation.util.UtilKt;
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel;

import kotlinx.coroutines.BuildersKt;

public final class OrderDetailsButtonClickListener implements View.OnClickListener {
    // Selects which button this listener serves.
    public final int clickType;
    public final OrderDetailsFragment fragment;
    public final Order order;

    public OrderDetailsButtonClickListener(OrderDetailsFragment fragment, Order order, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
        this.order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderDetailsFragment fragment;
        Order order;
        // 0 reorders and 1 opens the invoice; 2 and any other value both open the store page with
        // the same arguments.
        switch (this.clickType) {
            case 0:
                fragment = this.fragment;
                order = this.order;
                OrderDetailsViewModel viewModel = fragment.getViewModel();
                int id = order.getId();
                // Only the order id is passed; the view model does the reorder work.
                viewModel.executeReorder(id);
                return;
            case 1:
                fragment = this.fragment;
                order = this.order;
                String invoiceUrl = order.getInfo().getInvoiceUrl();
                // If the order has no invoice URL, this button does nothing.
                if (invoiceUrl != null) {
                    UtilKt.openPdf(fragment.requireContext(), invoiceUrl);
                    return;
                }
                return;
            case 2:
                fragment = this.fragment;
                BaseViewModel viewModel2 = fragment.getViewModel();
                String id2 = this.order.getStore().getId();
                // Only the store id is set; every other argument of the store-details direction is
                // null or false.
                viewModel2.getMessageEvent().setValue(NavGraphMainDirections.Companion.actionGlobalStoreDetailsFragment(id2, null, null, null, null, false, null, null, null));
                return;
            default:
                fragment = this.fragment;
                BaseViewModel viewModel3 = fragment.getViewModel();
                String id3 = this.order.getStore().getId();
                viewModel3.getMessageEvent().setValue(NavGraphMainDirections.Companion.actionGlobalStoreDetailsFragment(id3, null, null, null, null, false, null, null, null));
                return;
        }
    }
}
