/*
 * A two-argument callback that routes a cart product and an integer to one of four CartViewModel
 * operations, chosen by the type fixed at construction. The fragment's view model is looked up on
 * each call rather than kept in a field.
 */
package get.dukan.grocerydelivery.app.presentation.view.cart;

import androidx.lifecycle.ViewModelKt;

import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class CartProductAmountAction implements Function2 {
    // 0: increment, 1: decrement, 2: remove, otherwise: update max quantity.
    public final int type;
    public final CartFragment fragment;

    public CartProductAmountAction(CartFragment cartFragment, int type) {
        this.type = type;
        this.fragment = cartFragment;
    }

    @Override
    public final Object invoke(Object productArg, Object valueArg) {
        Unit unit = Unit.INSTANCE;
        CartFragment cartFragment = this.fragment;
        ProductEntity productEntity = (ProductEntity) productArg;
        // The second argument is cast and unboxed, so it must be a non-null Integer; null throws
        // NullPointerException and any other type throws ClassCastException.
        int value = (Integer) valueArg;
        switch (this.type) {
            case 0: {
                CartViewModel viewModel = cartFragment.getViewModel();
                viewModel.incrementProductAmountByItemId(productEntity, value);
                return unit;
            }
            case 1: {
                CartViewModel viewModel = cartFragment.getViewModel();
                viewModel.decrementProductAmount(productEntity, value);
                return unit;
            }
            case 2: {
                CartViewModel viewModel = cartFragment.getViewModel();
                viewModel.removeItemByItemId(productEntity, value);
                return unit;
            }
            // Any type other than 0, 1 or 2, negative values included, updates the maximum allowed
            // quantity.
            default: {
                CartViewModel viewModel = cartFragment.getViewModel();
                viewModel.updateMaxQtyAllowed(productEntity, value);
                return unit;
            }
        }
    }
}
