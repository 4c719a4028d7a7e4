package get.dukan.grocerydelivery.app.presentation.view.myOrders;

import com.dallevik.core.util.order.OrderStatusHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Receives (action, order id, status code) from an order row.
 */
public final class MyOrdersItemClickHandler implements Function3<String, Integer, Integer, Unit> {
    public final MyOrdersFragment fragment;

    public MyOrdersItemClickHandler(MyOrdersFragment myOrdersFragment) {
        this.fragment = myOrdersFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Unit invoke(String str, Integer num, Integer num2) {
        String str2 = (String) str;
        int intValue = ((Integer) num).intValue();
        int intValue2 = ((Integer) num2).intValue();
        MyOrdersFragment fragment = this.fragment;
        // A non-null action takes precedence over the status.
        if (str2 != null) {
            fragment.handleUniversalAction(str2);
        } else if (OrderStatusHelper.isFinished(intValue2) || intValue2 == 150 || intValue2 == 153) {
            fragment.getViewModel().getMessageEvent().setValue(MyOrdersFragmentDirections.Companion.actionMyOrdersFragmentToOrderDetailsFragment(intValue, false, false));
        } else {
            fragment.getViewModel().getMessageEvent().setValue(MyOrdersFragmentDirections.Companion.actionMyOrdersFragmentToTrackingFragment(intValue, true));
        }
        return Unit.INSTANCE;
    }
}
