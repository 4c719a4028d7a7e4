/*
 * Handles taps on store search results. A result that carries an action string is passed to the
 * fragment's universal action handling. Otherwise a navigation to that store's details is posted
 * through the view model's message event.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeSearch;

import get.dukan.grocerydelivery.app.domain.model.lego.Store;
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SearchResultActionHandler implements Function3<Object, Object, Object, Unit> {
    public final StoreSearchFragment fragment;

    public SearchResultActionHandler(StoreSearchFragment storeSearchFragment) {
        this.fragment = storeSearchFragment;
    }

    @Override
    public final Unit invoke(Object storeArg, Object actionArg, Object storeIdArg) {
        Store store = (Store) storeArg;
        String action = (String) actionArg;
        int storeId = ((Integer) storeIdArg).intValue();
        Unit unit = Unit.INSTANCE;
        StoreSearchFragment fragment = this.fragment;
        if (action != null) {
            fragment.handleUniversalAction(action);
        } else {
            StoreSearchViewModel viewModel = fragment.getViewModel();
            String storeIdText = String.valueOf(storeId);
            // The store id is sent as text, and the product and menu arguments are null, so no
            // product or menu is passed to the details screen.
            viewModel.getMessageEvent().setValue(StoreSearchFragmentDirections.Companion.actionStoreSearchFragmentToStoreDetailsFragment(storeIdText, null, null));
        }
        return unit;
    }
}
