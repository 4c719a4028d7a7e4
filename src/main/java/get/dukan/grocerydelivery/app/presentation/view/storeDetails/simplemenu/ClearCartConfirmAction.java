/*
 * Handles the confirm button of a dialog that asks whether to replace the cart. Invoked with the
 * dialog, it dismisses the dialog and then asks the menu view model to clear the cart and add the
 * chosen product. Only the pair's first element, the product, is read, and the flag comes from the
 * fragment's navigation arguments.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu;

import android.app.Dialog;

import androidx.lifecycle.ViewModelKt;

import get.dukan.grocerydelivery.app.domain.model.store.Product;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class ClearCartConfirmAction implements Function1 {
    public final SimpleMenuFragment fragment;
    public final Pair pair;

    public ClearCartConfirmAction(SimpleMenuFragment simpleMenuFragment, Pair pair) {
        this.fragment = simpleMenuFragment;
        this.pair = pair;
    }

    @Override
    public final Object invoke(Object dialogArg) {
        Dialog dialog = (Dialog) dialogArg;
        dialog.dismiss();
        SimpleMenuFragment fragment = this.fragment;
        SimpleMenuViewModel viewModel = fragment.getViewModel();
        Product product = (Product) this.pair.getFirst();
        boolean noOrdersAllowed = fragment.getNavArgs().isNoOrdersAllowed();
        viewModel.getClass();
        viewModel.clearCartAndInsertProduct(product, noOrdersAllowed);
        return Unit.INSTANCE;
    }
}
