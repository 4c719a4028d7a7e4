/*
 * Dispatches clicks on the order-placed screen by the action code given at construction. Code 0
 * requests the tracking screen for this order by setting the directions on the view model's
 * navigation value, so an observer performs the navigation. Codes 1 and 2 both navigate back. Code
 * 3 and any higher code ask the view model to abandon the order, passing an
 * OrderPlacedActionHandler with code 1 as the callback, which navigates back only when it receives
 * true.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderPlaced;

import android.view.View;

import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel;

public final class OrderPlacedClickHandler implements View.OnClickListener {
    public final int action;
    public final OrderPlacedFragment fragment;

    public OrderPlacedClickHandler(OrderPlacedFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    OrderPlacedFragment fragment = this.fragment;
                    BaseViewModel model = fragment.getViewModel();
                    int id = fragment.getArgs().getOrder().getId();
                    model.getNavigation().setValue(new OrderPlacedFragmentDirections.ActionOrderPlacedFragmentToTrackingFragment(id));
                    return;
                }
            case 1:
                fragment.navigateBack();
                return;
            case 2:
                fragment.navigateBack();
                return;
            case 3:
                {
                    OrderPlacedFragment fragment = this.fragment;
                    fragment.getViewModel().abandonOrder(fragment.getArgs().getOrder().getId(), new OrderPlacedActionHandler(fragment, 1));
                    return;
                }
            default:
                {
                    OrderPlacedFragment fragment = this.fragment;
                    fragment.getViewModel().abandonOrder(fragment.getArgs().getOrder().getId(), new OrderPlacedActionHandler(fragment, 1));
                    return;
                }
        }
    }
}
