package get.dukan.grocerydelivery.app.presentation.view.manageAddresses;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the dialog as result and starts deleteAddress for the captured addressId on the IO
 * context. It then dismisses the dialog at once, without waiting for the deletion.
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
        dialog.dismiss();
        return Unit.INSTANCE;
    }

}
