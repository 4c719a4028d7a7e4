/*
 * Click listener for one address row that holds that row's address. Option 0 passes the address to
 * the adapter's edit callback and any other option passes it to the select callback, so the
 * adapter's owner decides what editing and selecting do.
 */
package get.dukan.grocerydelivery.app.presentation.view.manageAddresses;

import android.view.View;

import get.dukan.grocerydelivery.app.domain.model.address.Address;

public final class ManageAddressesItemClickListener implements View.OnClickListener  {
    public final Address address;
    public final ManageAddressesAdapter adapter;
    public final int option;
    public ManageAddressesItemClickListener(ManageAddressesAdapter adapter, Address address, int option) {
        super();
        this.option = option;
        this.adapter = adapter;
        this.address = address;
    }
    @Override
    public final void onClick(View view)
    {
        switch (this.option) {
            case 0: {
                this.adapter.getOnEditClick().invoke(this.address);
                break;
            }
            default: {
                this.adapter.getOnSelectClick().invoke(this.address);
                break;
            }
        }
    }

}
