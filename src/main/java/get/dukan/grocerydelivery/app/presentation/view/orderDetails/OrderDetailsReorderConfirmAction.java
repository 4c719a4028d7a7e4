/*
 * Confirm callback for the reorder dialog on the order details screen. It closes the dialog it is
 * given and asks the view model to clear the cart and reorder with the model captured at
 * construction.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderDetails;

import android.app.Dialog;


import get.dukan.grocerydelivery.app.domain.model.customer.order.ReorderModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class OrderDetailsReorderConfirmAction implements Function1 {
    public final OrderDetailsFragment fragment;
    public final ReorderModel reorderModel;

    public OrderDetailsReorderConfirmAction(OrderDetailsFragment orderDetailsFragment, ReorderModel reorderModel) {
        this.fragment = orderDetailsFragment;
        this.reorderModel = reorderModel;
    }

    @Override
    public final Object invoke(Object result) {
        // The argument comes through an untyped Function1 and must be a Dialog, or the cast throws
        // ClassCastException before anything else runs.
        Dialog dialog = (Dialog) result;
        ReorderModel reorderModel = this.reorderModel;
        OrderDetailsFragment fragment = this.fragment;
        // The dialog is dismissed first, so it is already closed if starting the reorder throws.
        dialog.dismiss();
        OrderDetailsViewModel viewModel = fragment.getViewModel();
        // clearCartAndReorder launches in the view model's scope.
        viewModel.clearCartAndReorder(reorderModel);
        return Unit.INSTANCE;
    }
}
