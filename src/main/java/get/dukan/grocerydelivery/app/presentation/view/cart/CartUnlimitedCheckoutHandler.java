/*
 * A deferred action for the cart's unlimited-checkout flow, built through one of two constructors
 * that fix both the type and the kind of value held. The UnlimitedCheckout constructor sets type
 * 0, which posts support-page dialog directions with the page's link on the view model's message
 * event. The Throwable constructor sets type 1, which leaves the cart by navigating up on network
 * or expiry errors. Both return Unit.
 */
package get.dukan.grocerydelivery.app.presentation.view.cart;

import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.data.exception.ExpiredException;
import com.dallevik.core.util.ErrorBehaviorHelper;

import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedCheckout;
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedSupportPage;
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartUnlimitedCheckoutHandler implements Function0<Unit> {
    // 0: open the support page of an UnlimitedCheckout, 1: handle a Throwable.
    public final int type;
    public final CartFragment fragment;
    public final Object value;

    public CartUnlimitedCheckoutHandler(CartFragment cartFragment, UnlimitedCheckout unlimitedCheckout) {
        this.type = 0;
        this.fragment = cartFragment;
        this.value = unlimitedCheckout;
    }

    @Override
    public final Unit invoke() {
        switch (this.type) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                UnlimitedCheckout checkout = (UnlimitedCheckout) this.value;
                BaseViewModel viewModel = this.fragment.getViewModel();
                UnlimitedSupportPage supportPage = checkout.getSupportPage();
                // With no support page nothing is posted, so the action has no effect.
                if (supportPage != null) {
                    viewModel.getMessageEvent().setValue(new CartFragmentDirections.ActionCartFragmentToUnlimitedSupportPageDialogFragment(supportPage.getLink()));
                }
                return unit;
            }
            default: {
                Throwable throwable = (Throwable) this.value;
                CartFragment cartFragment = this.fragment;
                try {
                    // Only network errors and ExpiredException navigate up; other errors leave the
                    // cart screen in place. findNavController throws IllegalStateException when
                    // the fragment has no NavController, and that is caught here too.
                    if (ErrorBehaviorHelper.INSTANCE.isNetworkError(throwable) || (throwable instanceof ExpiredException)) {
                        FragmentKt.findNavController(cartFragment).navigateUp();
                    }
                } catch (Exception ignored) {
                    // Navigation failures are ignored.
                }
                return Unit.INSTANCE;
            }
        }
    }

    public CartUnlimitedCheckoutHandler(Throwable throwable, CartFragment cartFragment) {
        this.type = 1;
        this.value = throwable;
        this.fragment = cartFragment;
    }
}
