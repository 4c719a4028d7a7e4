/*
 * Implements both favourites-list callbacks as one Function2 selected by id. For id 0 the
 * arguments are (FavouriteStore, Integer position): it logs a select_item analytics event for the
 * tapped store and then navigates to that store's details. For any other id they are (Integer
 * store id, Integer position), and the store is removed from favourites through the view model.
 * These argument shapes match what FavouriteStoreClickListener passes to its two adapter
 * callbacks.
 */
package get.dukan.grocerydelivery.app.presentation.view.favourites;

import android.os.Bundle;


import com.dallevik.core.util.SingleLiveEvent;

import get.dukan.grocerydelivery.app.domain.model.customer.favourite.FavouriteStore;
import get.dukan.grocerydelivery.app.presentation.util.UtilKt;
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseHelper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class FavouritesActionHandler implements Function2 {
    public final int id;
    public final FavouritesFragment fragment;

    public FavouritesActionHandler(FavouritesFragment favouritesFragment, int id) {
        this.id = id;
        fragment = favouritesFragment;
    }

    @Override
    public final Object invoke(Object storeOrId, Object positionArg) {
        switch (id) {
            case 0: {
                FavouriteStore store = (FavouriteStore) storeOrId;
                int position = (Integer) positionArg;
                // Log the select_item analytics event, then open the store details
                Bundle bundle = new Bundle();
                ArrayList list = new ArrayList<>();
                if (store != null) {
                    FirebaseHelper.ItemModel model = new FirebaseHelper.ItemModel();
                    model.setItemId("" + store.getId());
                    String analyticsName = store.getAnalyticsName();
                    // The analytics name falls back to the store name. If both are null, the item
                    // name stays null and truncateText is not called.
                    if (analyticsName == null) {
                        analyticsName = store.getName();
                    }
                    model.setName(analyticsName != null ? UtilKt.truncateText(analyticsName) : null);
                    model.setVendorId("" + store.getVendorId());
                    // The index pairs the row position with a fixed second part of 0; for example,
                    // position 3 gives "3,0".
                    model.setIndex(position + ",0");
                    list.add(model);
                }
                // The list holds at most one item, so the array has length 0 or 1. With a null
                // store the event is still logged with an empty items array.
                Bundle[] bundles = new Bundle[list.size()];
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    FirebaseHelper.ItemModel model = (FirebaseHelper.ItemModel) list.get(i);
                    bundles[i] = FirebaseHelper.INSTANCE.toItemBundle(model);
                }
                bundle.putParcelableArray("items", bundles);
                bundle.putString("item_list_name", "Favourites");
                bundle.putString("item_list_id", "vendor-favourites-list");
                bundle.putString("item_type", "vendor");
                FirebaseHelper.INSTANCE.logEvent(bundle, "select_item");
                SingleLiveEvent navigationEvent = fragment.getViewModel().getNavigationEvent();
                // Only the store id, converted to a string, is filled in; every other argument is
                // passed as null or false.
                navigationEvent.setValue(new FavouritesFragmentDirections.ActionFavouritesFragmentToStoreDetailsFragment(String.valueOf(store.getId()), null, null, null, null, false, null, null, null));
                return Unit.INSTANCE;
            }
            default: {
                int storeId = (Integer) storeOrId;
                int position = (Integer) positionArg;
                FavouritesViewModel viewModel = fragment.getViewModel();
                // Removal is left entirely to the view model, which receives the id and the
                // position read when the heart was clicked.
                viewModel.deleteItemFromFavourites(storeId, position);
                return Unit.INSTANCE;
            }
        }
    }
}
