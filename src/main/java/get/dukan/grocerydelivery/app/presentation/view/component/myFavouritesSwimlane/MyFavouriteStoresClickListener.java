/*
 * Click listener for the favourite stores swimlane. Action 0 goes to its discover-more-stores
 * listener, and any other id goes to its view-all-favourites listener.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.myFavouritesSwimlane;

import android.view.View;

public final class MyFavouriteStoresClickListener implements View.OnClickListener {
    // Selects which click action this shared listener performs
    public final int actionId;
    public final MyFavouriteStoresSwimlaneView swimlaneView;

    public MyFavouriteStoresClickListener(MyFavouriteStoresSwimlaneView myFavouriteStoresSwimlaneView, int actionId) {
        this.actionId = actionId;
        this.swimlaneView = myFavouriteStoresSwimlaneView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Neither listener getter is null-checked, so the matching listener must be set on
                // the swimlane before its button can be clicked.
                this.swimlaneView.getOnDiscoverMoreStoresClickListener().onDiscoverMoreStoresClicked();
                return;
            default:
                this.swimlaneView.getOnViewAllFavouritesClickListener().onViewAllFavouritesClicked();
                return;
        }
    }
}
