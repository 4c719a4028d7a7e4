/*
 * A single Kotlin function object whose behaviour depends on the action code passed in. Code 0
 * shows an error dialog for a Throwable, 1 navigates back when given true, 2 navigates with
 * NavDirections, 3 shows a payment status, and any other code refreshes the checkout payment
 * session. The argument is cast per code, so pairing a code with a caller that passes another type
 * fails with a ClassCastException. OrderPlacedClickHandler builds code 1 as the callback for
 * abandoning an order.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderPlaced;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.DialogBuilder;
import com.dallevik.core.util.ErrorBehaviorHelper;

import get.dukan.grocerydelivery.app.domain.model.payment.PaymentStatusModel;
import get.dukan.grocerydelivery.app.presentation.util.FragmentNavExtentionKt;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress.DispatchingThunk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class OrderPlacedActionHandler implements Function1 {
    public final int action;
    public final OrderPlacedFragment fragment;

    public OrderPlacedActionHandler(OrderPlacedFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (action) {
            case 0:
                {
                    Throwable e = (Throwable) o;
                    Fragment fragment = this.fragment;
                    Context context = fragment.requireContext();
                    String message = e.getMessage();
                    // The dialog's flag is the inverse of isCritical, so a critical error passes
                    // false. A null message becomes an empty string. A DispatchingThunk built with
                    // code 4, the error and the fragment is the dialog's callback.
                    DialogBuilder.INSTANCE.showDialog(context, !ErrorBehaviorHelper.INSTANCE.isCritical(e),
                            context.getString(get.cari.bestfooddelivery.app.R.string.error), message != null ? message : "",
                            (Function0) new DispatchingThunk(4, e, fragment)).show();
                    return Unit.INSTANCE;
                }
            case 1:
                // The argument is unboxed here: false leaves the screen in place, and a null
                // argument would throw.
                if ((Boolean) o) {
                    this.fragment.navigateBack();
                }
                return Unit.INSTANCE;
            case 2:
                {
                    OrderPlacedFragment fragment = this.fragment;
                    NavDirections directions = (NavDirections) o;
                    try {
                        FragmentKt.findNavController(fragment).navigate(directions);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                this.fragment.showPaymentStatus((PaymentStatusModel) o);
                return Unit.INSTANCE;
            default:
                {
                    OrderPlacedFragment fragment = this.fragment;
                    // The refresh event is posted first, then the back stack is popped down to the
                    // checkout destination while keeping it, because inclusive is false. Checkout
                    // therefore ends on top once the event has been sent.
                    FragmentNavExtentionKt.postEventAndNavigateBack(fragment, "", "REFRESH_CHECKOUT_PAYMENT_SESSION", false);
                    FragmentKt.findNavController(fragment).popBackStack(get.cari.bestfooddelivery.app.R.id.checkoutFragment, false);
                    return Unit.INSTANCE;
                }
        }
    }
}
