/*
 * Handles two kinds of events from store search result items, chosen by the variant given at
 * construction. Variant 0 treats the second argument as a favourite flag and asks the view model
 * to add the store to favourites or remove it, by the store's id. Any other variant treats the
 * second argument as a product shown under the store. When the product has an action string, that
 * string goes to the fragment's universal action handling; otherwise a navigation to store details
 * is posted with the store, product and menu ids.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeSearch;

import androidx.lifecycle.ViewModelKt;

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem;
import get.dukan.grocerydelivery.app.domain.model.store.SearchStoreProduct;
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class StoreFavouriteOrActionHandler implements Function2<Object, Object, Unit> {
    public final int variant;
    public final StoreSearchFragment fragment;

    public StoreFavouriteOrActionHandler(StoreSearchFragment storeSearchFragment, int variant) {
        this.variant = variant;
        this.fragment = storeSearchFragment;
    }

    @Override
    public final Unit invoke(Object storeArg, Object favouriteOrProductArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                LegoContentItem.SearchStore store = (LegoContentItem.SearchStore) storeArg;
                boolean isFavourite = ((Boolean) favouriteOrProductArg).booleanValue();
                StoreSearchFragment fragment = this.fragment;
                // True adds the store to favourites and false removes it, so one callback covers
                // both directions of the toggle.
                if (isFavourite) {
                    StoreSearchViewModel viewModel = fragment.getViewModel();
                    int id = store.getId();
                    viewModel.addStoreToFavourite(id);
                } else {
                    StoreSearchViewModel viewModel = fragment.getViewModel();
                    int id = store.getId();
                    viewModel.removeStoreFromFavourite(id);
                }
                return unit;
            }
            default: {
                LegoContentItem.SearchStore store = (LegoContentItem.SearchStore) storeArg;
                SearchStoreProduct product = (SearchStoreProduct) favouriteOrProductArg;
                String action = product.getAction();
                StoreSearchFragment fragment = this.fragment;
                if (action != null) {
                    fragment.handleUniversalAction(action);
                } else {
                    StoreSearchViewModel viewModel = fragment.getViewModel();
                    String storeId = String.valueOf(store.getId());
                    // The menu id is turned into text with String.valueOf, so the navigation
                    // receives it in the same string form as the store id.
                    viewModel.getMessageEvent().setValue(StoreSearchFragmentDirections.Companion.actionStoreSearchFragmentToStoreDetailsFragment(storeId, product.getId(), String.valueOf(product.getMenuId())));
                }
                return unit;
            }
        }
    }
}
