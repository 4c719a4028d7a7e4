/*
 * Click listener for a favourites row that forwards to one of two adapter callbacks chosen by a
 * type code fixed at construction: 0 opens the store and any other value triggers the heart
 * callback. Both read the holder's absolute adapter position at click time, so a row that has
 * moved reports its current index.
 */
package get.dukan.grocerydelivery.app.presentation.view.favourites;

import android.view.View;

import get.dukan.grocerydelivery.app.domain.model.customer.favourite.FavouriteStore;

public final class FavouriteStoreClickListener implements View.OnClickListener {
    public final int type;
    public final FavouritesAdapter adapter;
    public final FavouriteStore store;
    public final FavouritesAdapter.FavouritesHolder holder;

    public FavouriteStoreClickListener(FavouritesAdapter favouritesAdapter, FavouriteStore favouriteStore, FavouritesAdapter.FavouritesHolder favouritesHolder, int type) {
        this.type = type;
        adapter = favouritesAdapter;
        store = favouriteStore;
        holder = favouritesHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // The store callback receives the whole FavouriteStore, while the heart callback
                // below receives only its id.
                adapter.getOnStoreClickListener().invoke(store, holder.getAbsoluteAdapterPosition());
                return;
            default:
                adapter.getOnHeartClickListener().invoke(store.getId(), holder.getAbsoluteAdapterPosition());
                return;
        }
    }
}
