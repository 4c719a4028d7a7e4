package get.dukan.grocerydelivery.app.presentation.view.orderDetails;

import android.app.Dialog;

import androidx.lifecycle.ViewModelKt;

import get.dukan.grocerydelivery.app.domain.model.customer.order.ReorderModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

/**
 * Runs when the user confirms the reorder dialog on order details. The cart is cleared and the
 * order repeated.
 */
public final class OrderDetailsReorderConfirmAction implements Function1 {
    public final OrderDetailsFragment fragment;
    public final ReorderModel reorderModel;

    public OrderDetailsReorderConfirmAction(OrderDetailsFragment orderDetailsFragment, ReorderModel reorderModel) {
        this.fragment = orderDetailsFragment;
        this.reorderModel = reorderModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Dialog it = (Dialog) obj;
        ReorderModel reorderModel = this.reorderModel;
        OrderDetailsFragment fragment = this.fragment;
        // The dialog closes before the work starts. It closes whatever the reorder's outcome.
        it.dismiss();
        OrderDetailsViewModel viewModel = fragment.getViewModel();
        // clearCartAndReorder is given viewModelScope, with the io dispatcher plus
        // exceptionHandler as context.
        BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatchers.io().plus(viewModel.exceptionHandler), null, new OrderDetailsViewModel$clearCartAndReorder$1(viewModel, reorderModel, null), 2);
        return Unit.INSTANCE;
    }
}
