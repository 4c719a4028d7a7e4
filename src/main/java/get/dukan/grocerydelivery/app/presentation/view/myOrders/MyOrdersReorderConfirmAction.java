package get.dukan.grocerydelivery.app.presentation.view.myOrders;

import android.app.Dialog;


import get.dukan.grocerydelivery.app.domain.model.customer.order.ReorderModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/**
 * Runs when the user confirms the reorder dialog. The cart is cleared and the order repeated.
 */
public final class MyOrdersReorderConfirmAction implements Function1 {
    public final MyOrdersFragment fragment;
    public final ReorderModel reorderModel;

    public MyOrdersReorderConfirmAction(MyOrdersFragment myOrdersFragment, ReorderModel reorderModel) {
        this.fragment = myOrdersFragment;
        this.reorderModel = reorderModel;
    }

    @Override
    public final Object invoke(Object result) {
        Dialog dialog = (Dialog) result;
        ReorderModel reorderModel = this.reorderModel;
        MyOrdersFragment fragment = this.fragment;
        // The dialog closes before the work starts. It closes whatever the reorder's outcome.
        dialog.dismiss();
        MyOrdersViewModel viewModel = fragment.getViewModel();
        // clearCartAndReorder launches in viewModelScope with the io dispatcher plus
        // exceptionHandler, so it is tied to the view model, not the dialog.
        viewModel.clearCartAndReorder(reorderModel);
        return Unit.INSTANCE;
    }
}
