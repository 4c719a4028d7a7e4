/*
 * Turns a tap in the store details option menu dialog into one of three events, each posted on its
 * own named channel before the dialog navigates back. The listener keeps the dialog and an action
 * code that are fixed at construction. Only the favourite case sends a non-empty payload: the
 * favourite flag read from the dialog's navigation args.
 */
package app.storedetails.optionmenu;

import android.view.View;

import get.dukan.grocerydelivery.app.presentation.util.FragmentNavExtentionKt;
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.optionMenu.StoreDetailsOptionMenuDialogFragment;
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.optionMenu.StoreDetailsOptionMenuDialogFragmentArgs;

public final class StoreDetailsOptionClickListener implements View.OnClickListener {
    // 0 = product search, 1 = view cart, anything else = toggle favourite
    public final int action;
    public final StoreDetailsOptionMenuDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        // Each case posts with an empty payload except the favourite case. The trailing true is
        // passed the same way in all three cases.
        switch (action) {

            case 0:
                FragmentNavExtentionKt.postEventAndNavigateBack(fragment, "", "STORE_DETAILS_PRODUCT_SEARCH_CHANNEL", true);
                break;
            case 1:
                FragmentNavExtentionKt.postEventAndNavigateBack(fragment, "", "STORE_DETAILS_VIEW_CART", true);
                break;
            default:
                StoreDetailsOptionMenuDialogFragment optionMenuFragment = fragment;
                // The payload is the flag exactly as it was when the menu opened, as "true" or
                // "false". This listener does not flip the flag itself.
                FragmentNavExtentionKt.postEventAndNavigateBack(optionMenuFragment, String.valueOf(optionMenuFragment.getNavArgs().isFavouriteStore()), "STORE_DETAILS_TOGGLE_FAVOURITE", true);
        }

    }

    /**
     * The dialog reference is kept for the listener's lifetime, so each click reads the dialog's
     * args at the moment of the click.
     */
    public StoreDetailsOptionClickListener(StoreDetailsOptionMenuDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
