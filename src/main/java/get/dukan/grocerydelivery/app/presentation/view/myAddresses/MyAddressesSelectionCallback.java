/*
 * Runs when an address row is picked in the address dialog. It saves the address found at that
 * position in the view model's current list, passes the picked address back to the previous screen
 * on the "POP_ADDRESS_CHANNEL" channel, and closes the dialog.
 */
package get.dukan.grocerydelivery.app.presentation.view.myAddresses;

import get.dukan.grocerydelivery.app.domain.model.address.Address;
import get.dukan.grocerydelivery.app.presentation.util.FragmentNavExtentionKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MyAddressesSelectionCallback implements Function2 {
    public final MyAddressesDialogFragment fragment;

    public MyAddressesSelectionCallback(MyAddressesDialogFragment myAddressesDialogFragment) {
        this.fragment = myAddressesDialogFragment;
    }

    @Override
    public final Object invoke(Object position, Object selected) {
        // Both arguments arrive untyped through Function2, so a position that is not an Integer,
        // or an item that is not an Address, throws ClassCastException here.
        int index = ((Integer) position).intValue();
        Address address = (Address) selected;
        MyAddressesDialogFragment dialogFragment = this.fragment;
        MyAddressesViewModel viewModel = dialogFragment.getViewModel();
        List<Address> list = viewModel.getAddresses().getValue();
        // If the addresses LiveData has no value yet, saving is skipped, but the address is still
        // posted back and the dialog still closes.
        if (list != null) {
            // The index must lie inside the list, or get throws IndexOutOfBoundsException before
            // the navigation below runs.
            viewModel.getSaveAddressUseCase().saveAddress(list.get(index));
        }
        FragmentNavExtentionKt.postEventAndNavigateBack(dialogFragment, address, "POP_ADDRESS_CHANNEL", false);
        dialogFragment.dismiss();
        return Unit.INSTANCE;
    }
}
