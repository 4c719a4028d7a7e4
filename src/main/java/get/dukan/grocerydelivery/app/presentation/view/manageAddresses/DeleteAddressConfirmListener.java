package get.dukan.grocerydelivery.app.presentation.view.manageAddresses;

import android.app.Dialog;

import get.dukan.grocerydelivery.app.presentation.util.FragmentNavExtentionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the dialog as result and starts deleteAddress for the captured addressId on the IO
 * context. Only then, once the user has confirmed, is the id posted on CLEAR_ADDRESS_CHANNEL so
 * screens holding that address clear it. It then dismisses the dialog at once, without waiting for
 * the deletion.
 */
public final class DeleteAddressConfirmListener implements Function1  {
    public final ManageAddressesFragment fragment;
    public final int addressId;
    public DeleteAddressConfirmListener(ManageAddressesFragment fragment, int addressId) {
        super();
        this.fragment = fragment;
        this.addressId = addressId;
    }
    @Override
    public final Object invoke(Object result)
    {
        Dialog dialog = (Dialog) result;
        ManageAddressesViewModel viewModel = this.fragment.getViewModel();
        viewModel.deleteAddress(this.addressId);
        FragmentNavExtentionKt.postEventAndNavigateBack(this.fragment, String.valueOf(this.addressId), "CLEAR_ADDRESS_CHANNEL", false);
        dialog.dismiss();
        return Unit.INSTANCE;
    }

}
