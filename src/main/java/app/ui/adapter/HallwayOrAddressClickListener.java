/*
 * Click listener shared by two list adapters. Each constructor fixes a mode, the adapter, and the
 * clicked item with its position, and a click passes the item and position to that adapter's own
 * callback. Hallway rows call it with (hallway, position) and address rows with (position,
 * address), so the argument order differs by mode.
 */
package app.ui.adapter;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import get.dukan.grocerydelivery.app.domain.model.address.Address;
import get.dukan.grocerydelivery.app.domain.model.hallway.Hallway;
import get.dukan.grocerydelivery.app.presentation.view.hallways.AllHallwaysDialogAdapter;
import get.dukan.grocerydelivery.app.presentation.view.myAddresses.MyAddressesAdapter;

public final class HallwayOrAddressClickListener implements View.OnClickListener {

    // 0 = hallway item click, otherwise address item click
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;
    /**
     * Held as a Parcelable so that one field can store either a Hallway or an Address; the mode
     * decides which cast is applied.
     */
    public final Parcelable item;

    public HallwayOrAddressClickListener(AllHallwaysDialogAdapter allHallwaysDialogAdapter, Hallway hallway, int position) {
        this.mode = 0;
        this.adapter = allHallwaysDialogAdapter;
        this.item = hallway;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Parcelable parcelable = this.item;
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        switch (this.mode) {
            case 0:
                AllHallwaysDialogAdapter hallwaysAdapter = (AllHallwaysDialogAdapter) adapter;
                Hallway hallway = (Hallway) parcelable;
                // The adapter's listener is read at click time, not at construction, so a listener
                // replaced on the adapter later still receives the click.
                hallwaysAdapter.getListener().invoke(hallway, Integer.valueOf(position));
                return;
            default:
                MyAddressesAdapter addressesAdapter = (MyAddressesAdapter) adapter;
                Address address = (Address) parcelable;
                int addressViewType = MyAddressesAdapter.AddressHolder.ITEM_VIEW_TYPE;
                addressesAdapter.getItemClickHandler().invoke(Integer.valueOf(position), address);
                return;
        }
    }

    public HallwayOrAddressClickListener(MyAddressesAdapter myAddressesAdapter, int position, Address address) {
        this.mode = 1;
        this.adapter = myAddressesAdapter;
        this.position = position;
        this.item = address;
    }
}
