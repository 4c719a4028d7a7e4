/*
 * Routes a click in the my-orders swimlane to one of two listener callbacks on the swimlane view.
 * An action code fixed at construction picks the callback, so one class serves both buttons.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.myOrdersSwimlane;

import android.view.View;

public final class MyOrdersSwimlaneClickListener implements View.OnClickListener {
    public final int action;
    public final MyOrdersSwimlaneView view;

    public MyOrdersSwimlaneClickListener(MyOrdersSwimlaneView myOrdersSwimlaneView, int action) {
        this.action = action;
        view = myOrdersSwimlaneView;
    }

    @Override
    public final void onClick(View view2) {
        switch (action) {
            case 0:
                view.getOnDiscoverMoreStoresClickListener().onDiscoverMoreStoresClicked();
                return;
            // Any action other than 0, not only 1, opens the all-orders callback.
            default:
                view.getOnViewAllOrdersClickListener().onViewAllOrdersClicked();
                return;
        }
    }
}
