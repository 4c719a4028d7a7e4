/*
 * Finishes the whole host activity when its view is clicked, not just the order-help fragment,
 * which ends every screen that activity holds.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpUseCase;

import android.view.View;

public final class OrderHelpUseCaseFinishListener implements View.OnClickListener {
    public final OrderHelpFragment fragment;

    public OrderHelpUseCaseFinishListener(OrderHelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.requireActivity().finish();
    }
}
