/*
 * Click handler for the add/edit address screen, with the action fixed by the integer given at
 * construction. Type 0 turns the fragment's argument address into map-screen directions and posts
 * them on the view model's message event. Type 1 navigates up. Any other value pops the back stack
 * to the manage-addresses destination and keeps that destination.
 */
package get.dukan.grocerydelivery.app.presentation.view.address;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel;

public final class AddEditAddressClickListener implements android.view.View.OnClickListener {
    // Selects which click action this instance performs.
    public final int type;
    public final AddEditAddressFragment fragment;

    public AddEditAddressClickListener(AddEditAddressFragment addEditAddressFragment, int type) {
        this.type = type;
        this.fragment = addEditAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AddEditAddressFragment addEditAddressFragment = this.fragment;
                BaseViewModel viewModel = addEditAddressFragment.getViewModel();
                // Coordinates travel as strings. doubleValue() unboxes, so a null latitude or
                // longitude in the argument address throws NullPointerException here.
                String latitude = String.valueOf(addEditAddressFragment.getArgs().getAddress().getLat().doubleValue());
                String longitude = String.valueOf(addEditAddressFragment.getArgs().getAddress().getLng().doubleValue());
                viewModel.getMessageEvent().setValue(new AddEditAddressFragmentDirections.ActionAddEditAddressFragmentToMapFragment2(latitude, longitude));
                return;
            case 1:
                FragmentKt.findNavController(this.fragment).navigateUp();
                return;
            default:
                FragmentKt.findNavController(this.fragment).popBackStack(R.id.manageAddressesFragment, false);
                return;
        }
    }
}
