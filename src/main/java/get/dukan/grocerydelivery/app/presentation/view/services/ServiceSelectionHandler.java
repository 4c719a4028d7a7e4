/*
 * Function3 that handles a click on a vertical within a service category row. It first passes the
 * index and string to the adapter's header click callback. Then, if the row's holder is still
 * bound and the vertical belongs to the category, it sends an analytics bundle with the holder
 * position to the onViewAllClick handler of the holder's adapter.
 */
package get.dukan.grocerydelivery.app.presentation.view.services;

import android.os.Bundle;

import get.dukan.grocerydelivery.app.domain.model.lego.ServiceCategory;
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ServiceSelectionHandler implements Function3 {
    public final AllServicesAdapter adapter;
    public final AllServicesAdapter.AllServicesHolder holder;
    public final ServiceCategory category;

    public ServiceSelectionHandler(ServiceCategory serviceCategory, AllServicesAdapter.AllServicesHolder allServicesHolder, AllServicesAdapter allServicesAdapter) {
        this.adapter = allServicesAdapter;
        this.holder = allServicesHolder;
        this.category = serviceCategory;
    }

    @Override
    // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Vertical vertical = (Vertical) obj;
        Integer index = (Integer) obj2;
        String str = (String) obj3;
        int unusedViewType = AllServicesAdapter.AllServicesHolder.VIEW_TYPE;
        // The header callback fires first and unconditionally, even when the analytics step below
        // is skipped.
        this.adapter.onHeaderClick.invoke(index, str);
        AllServicesAdapter.AllServicesHolder allServicesHolder = this.holder;
        // The analytics handler is taken from the holder's own adapter field, not from the adapter
        // passed to the constructor.
        AllServicesAdapter allServicesAdapter = allServicesHolder.adapter;
        int bindingAdapterPosition = allServicesHolder.getBindingAdapterPosition();
        if (bindingAdapterPosition != -1) {
            // indexOf compares with equals and returns -1 when the vertical is not in the
            // category's list, so no event is sent; if two equal verticals are present, the first
            // position is used.
            int indexOf = this.category.getVerticals().indexOf(vertical);
            if (indexOf >= 0) {
                Bundle bundle = AllServicesAdapter.buildAnalyticsBundle(vertical, indexOf);
                if (bundle != null) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(bundle);
                    AllServicesActionHandler allServicesActionHandler = allServicesAdapter.onViewAllClick;
                    if (allServicesActionHandler != null) {
                        allServicesActionHandler.invoke(Integer.valueOf(bindingAdapterPosition), arrayList);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
