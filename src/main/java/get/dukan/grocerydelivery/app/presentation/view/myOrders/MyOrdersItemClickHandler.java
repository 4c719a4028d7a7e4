/*
 * Decides where a tapped order row leads. A non-null action takes priority; otherwise the status
 * code chooses between order details and live tracking. The chosen direction is posted on the view
 * model's message event.
 */
package get.dukan.grocerydelivery.app.presentation.view.myOrders;

import com.dallevik.core.util.order.OrderStatusHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class MyOrdersItemClickHandler implements Function3<String, Integer, Integer, Unit> {
    public final MyOrdersFragment fragment;

    public MyOrdersItemClickHandler(MyOrdersFragment myOrdersFragment) {
        this.fragment = myOrdersFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Unit invoke(String action, Integer orderId, Integer statusCode) {
        // Unboxing throws NullPointerException if either Integer is null; only action is allowed
        // to be null.
        int id = orderId.intValue();
        int status = statusCode.intValue();
        MyOrdersFragment fragment = this.fragment;
        if (action != null) {
            fragment.handleUniversalAction(action);
        } else if (OrderStatusHelper.isFinished(status) || status == 150 || status == 153) {
            fragment.getViewModel().getMessageEvent().setValue(MyOrdersFragmentDirections.Companion.actionMyOrdersFragmentToOrderDetailsFragment(id, false, false));
        } else {
            fragment.getViewModel().getMessageEvent().setValue(MyOrdersFragmentDirections.Companion.actionMyOrdersFragmentToTrackingFragment(id, true));
        }
        return Unit.INSTANCE;
    }
}
