/*
 * Handles clicks on the store details screen's action views. A single listener class serves
 * several views, and the int tag passed at construction decides the action. Depending on the tag,
 * it opens the option menu dialog, starts the unlimited subscription flow, navigates up, opens the
 * cart, shows the delivery dialog, starts a search or opens the prize campaign. Guest users are
 * sent to AuthenticationActivity wherever the action needs a signed-in account.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import get.dukan.grocerydelivery.app.domain.model.store.StoreDetails;
import get.dukan.grocerydelivery.app.presentation.view.auth.AuthenticationActivity;
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel;
import get.dukan.grocerydelivery.app.presentation.view.component.ComplexDialogType;

import timber.log.Timber;

/**
 * Tags 0 to 6 each have their own branch, and any other value falls through to the prize campaign
 * branch.
 */
public final class StoreDetailsActionClickListener implements View.OnClickListener {
    public final int tag;
    public final StoreDetailsFragment fragment;

    public StoreDetailsActionClickListener(StoreDetailsFragment storeDetailsFragment, int tag) {
        this.tag = tag;
        this.fragment = storeDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean isFavouriteStore;
        int cartItemsCount;
        StoreDetailsFragment storeDetailsFragment = this.fragment;
        switch (this.tag) {
            case 0:
                StoreDetailsViewModel viewModel = storeDetailsFragment.getViewModel();
                // The cart item count falls back to 0 when not yet loaded.
                Integer badgeCount = viewModel.getCartBadgeEvent().getValue();
                if (badgeCount != null) {
                    cartItemsCount = badgeCount.intValue();
                } else {
                    cartItemsCount = 0;
                }
                // The favourite flag comes from the view model first, then from the loaded store
                // details, and finally defaults to false. For example, a null view model value
                // with details marked favourite gives true.
                Boolean favourite = viewModel.getFavourite();
                if (favourite == null) {
                    StoreDetails storeDetails = viewModel.getStoreDetails().getValue();
                    favourite = storeDetails != null ? storeDetails.isFavorite() : null;
                    if (favourite == null) {
                        isFavouriteStore = false;
                    } else {
                        isFavouriteStore = favourite;
                    }
                } else {
                    isFavouriteStore = favourite;
                }
                // The option menu receives the cart count, the favourite flag and whether the user
                // is a guest, so it can adjust what it shows.
                viewModel.getNavigation().setValue(new StoreDetailsFragmentDirections.ActionStoreDetailsFragmentToStoreDetailsOptionMenuDialogFragment(cartItemsCount, isFavouriteStore, viewModel.getUserInteractor().isGuest()));
                return;
            case 1:
                if (storeDetailsFragment.getViewModel().getUserInteractor().isGuest()) {
                    // The REQUEST_CODE extra tells the authentication screen that the login was
                    // started in order to join the unlimited subscription.
                    storeDetailsFragment.getActivityLauncher().launch(new Intent(storeDetailsFragment.requireContext(), AuthenticationActivity.class).putExtra("REQUEST_CODE", "LOGIN_TO_JOIN_UNLIMITED"));
                    return;
                } else {
                    storeDetailsFragment.getViewModel().getNavigation().setValue(new StoreDetailsFragmentDirections.ActionStoreDetailsFragmentToUnlimitedSubscriptionFragment());
                    return;
                }
            case 2:
                try {
                    // Navigation exceptions are logged and swallowed, so a click never crashes the
                    // screen.
                    FragmentKt.findNavController(storeDetailsFragment).navigateUp();
                    return;
                } catch (Exception e) {
                    Timber.Forest.e(e);
                    return;
                }
            case 3:
                // Tags 3 and 6 do the same thing: both open the cart with an empty argument.
                storeDetailsFragment.openCart("");
                return;
            case 4:
                storeDetailsFragment.getViewModel().showComplexDialog(ComplexDialogType.DELIVERY_BY_RESTAURANT);
                return;
            case 5:
                // An empty string starts the product search with no query.
                storeDetailsFragment.searchProduct("");
                return;
            case 6:
                storeDetailsFragment.openCart("");
                return;
            default:
                if (storeDetailsFragment.getViewModel().getUserInteractor().isGuest()) {
                    // Guests are sent to authentication without a request code.
                    storeDetailsFragment.getActivityLauncher().launch(new Intent(storeDetailsFragment.requireContext(), AuthenticationActivity.class));
                    return;
                } else {
                    StoreDetailsViewModel baseViewModel = storeDetailsFragment.getViewModel();
                    // Signed-in users are routed through the deep link event with a fixed URI, so
                    // the prize campaign screen is reached the same way as an external link.
                    Uri uri = Uri.parse("myapp://prize_campaign");
                    baseViewModel.getDeepLinkEvent().setValue(uri);
                    return;
                }
        }
    }
}
