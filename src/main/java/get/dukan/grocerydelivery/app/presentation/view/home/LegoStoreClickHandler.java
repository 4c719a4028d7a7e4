/*
 * Handles a tap on a store inside a vendor row of the components adapter. It first reports the
 * store through onVendorClick. Then, if the row is still bound, it builds an analytics bundle from
 * the row's vendor and the store and passes it to onItemClicked together with the row position.
 */
package get.dukan.grocerydelivery.app.presentation.view.home;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem;
import get.dukan.grocerydelivery.app.domain.model.lego.Store;
import get.dukan.grocerydelivery.app.presentation.view.hub.adapter.StoreViewHolder;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LegoStoreClickHandler implements Function3 {
    public final LegoComponentsAdapter adapter;
    /**
     * Declared with the general ViewHolder type, but the only constructor stores a
     * StoreViewHolder, and the cast below relies on that.
     */
    public final RecyclerView.ViewHolder viewHolder;

    public LegoStoreClickHandler(LegoComponentsAdapter legoComponentsAdapter, StoreViewHolder storeViewHolder) {
        this.adapter = legoComponentsAdapter;
        this.viewHolder = storeViewHolder;
    }

    @Override
    public final Object invoke(Object storeArg, Object actionArg, Object positionArg) {
        Store store = (Store) storeArg;
        String action = (String) actionArg;
        Integer position = (Integer) positionArg;
        LegoComponentsAdapter legoComponentsAdapter = this.adapter;
        // onVendorClick fires before the position check, so it runs even for a holder that is no
        // longer bound.
        Function1 onOrderEvent = legoComponentsAdapter.getOnVendorClick();
        if (onOrderEvent != null) {
            onOrderEvent.invoke(store);
        }
        int bindingAdapterPosition = ((StoreViewHolder) this.viewHolder).getBindingAdapterPosition();
        // The vertical event is skipped for an unbound holder.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
            return Unit.INSTANCE;
        }
        // Requires the item at the holder's position to be a Vendor; a row bound to any other item
        // type fails this cast.
        LegoContentItem.Vendor vendor = (LegoContentItem.Vendor) legoComponentsAdapter.getItems().get(bindingAdapterPosition);
        Bundle bundle = LegoComponentsAdapter.Companion.buildAnalyticsBundle(vendor, store, 0);
        // If buildAnalyticsBundle returns null, no vertical event is sent.
        if (bundle == null) {
            return Unit.INSTANCE;
        }
        // The single bundle is wrapped in a one-element list, which is passed as the third
        // argument to onItemClicked.
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(bundle);
        Function3 onVerticalsEvent = legoComponentsAdapter.getOnItemClicked();
        if (onVerticalsEvent != null) {
            onVerticalsEvent.invoke(bindingAdapterPosition, vendor, arrayList);
        }
        return Unit.INSTANCE;
    }
}
