/*
 * Handles the manage-addresses buttons, choosing its action from the option given at construction.
 * Option 0 posts a navigation to the map screen. Option 1 launches authentication through the
 * fragment's result launcher, so the fragment receives the outcome. Any other option leaves the
 * screen.
 */
package get.dukan.grocerydelivery.app.presentation.view.manageAddresses;

import android.content.Intent;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import get.dukan.grocerydelivery.app.presentation.util.FragmentNavExtentionKt;
import get.dukan.grocerydelivery.app.presentation.view.auth.AuthenticationActivity;
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel;

public final class ManageAddressesButtonClickListener implements View.OnClickListener  {
    public final ManageAddressesFragment fragment;
    public final int option;
    public ManageAddressesButtonClickListener(ManageAddressesFragment fragment, int option) {
        super();
        this.option = option;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view)
    {
        switch (this.option) {
            case 0: {
                BaseViewModel viewModel = this.fragment.getViewModel();
                boolean isFromCheckout = this.fragment.getNavArgs().isFromCheckout();
                // Passes on whether the screen was opened from checkout. The remaining flags and
                // the null arguments are fixed for this entry point.
                viewModel.getNavigation().setValue(ManageAddressesFragmentDirections.Companion.actionManageAddressesFragmentToMapFragment2(isFromCheckout, false, true, false, null, null, false));
                break;
            }
            case 1: {
                this.fragment.getResultLauncher().launch(new Intent(this.fragment.requireContext(), AuthenticationActivity.class));
                break;
            }
            default: {
                ManageAddressesFragment manageAddressesFragment = this.fragment;
                // If a saved address was added during this visit, it is posted on ADDRESS_CHANNEL
                // while navigating back, so the previous screen receives it. Otherwise the screen
                // simply navigates up.
                if (this.fragment.getViewModel().getHasAddedSavedAddress()) {
                    FragmentNavExtentionKt.postEventAndNavigateBack(this.fragment, this.fragment.getViewModel().getGetSavedAddressUseCase().getSavedAddress(), "ADDRESS_CHANNEL", true);
                } else {
                    FragmentKt.findNavController(manageAddressesFragment).navigateUp();
                }
            }
        }
    }

}
