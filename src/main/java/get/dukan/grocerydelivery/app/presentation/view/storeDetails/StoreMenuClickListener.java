/*
 * Handles two kinds of clicks related to store menus, chosen by the tag. Tag 0 opens the store
 * opening hours dialog. Any other tag selects a menu in the menu adapter and reports its id to the
 * adapter's listener.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails;

import android.view.View;

import com.dallevik.core.util.SingleLiveEvent;

import get.dukan.grocerydelivery.app.domain.model.store.StoreDetails;
import get.dukan.grocerydelivery.app.domain.model.store.StoreDetailsMenu;
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The meaning of target and argument depends on the tag. For tag 0 they are the fragment and its
 * StoreDetails; otherwise they are the StoreMenuAdapter and the clicked StoreDetailsMenu. Passing
 * the wrong types for a tag fails at the cast.
 */
public final class StoreMenuClickListener implements View.OnClickListener {
    public final int tag;
    public final Object target;
    public final Object argument;

    public StoreMenuClickListener(int tag, Object target, Object argument) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.tag) {
            case 0:
                StoreDetailsFragment storeDetailsFragment = (StoreDetailsFragment) target;
                StoreDetails storeDetails = (StoreDetails) argument;
                BaseViewModel viewModel = storeDetailsFragment.getViewModel();
                List openingHoursSlots = storeDetails.getOpeningHoursSlots();
                SingleLiveEvent navigation = viewModel.getNavigation();
                // The opening hours list is copied into a String array because the navigation
                // direction takes an array, and each element is cast to String.
                String[] slots = (String[]) openingHoursSlots.toArray(new String[0]);
                navigation.setValue(new StoreDetailsFragmentDirections.ActionStoreDetailsFragmentToStoreOpeningHoursDialogFragment(slots));
                return;
            default:
                StoreMenuAdapter storeMenuAdapter = (StoreMenuAdapter) target;
                StoreDetailsMenu storeDetailsMenu = (StoreDetailsMenu) argument;
                ArrayList menus = storeMenuAdapter.getItems();
                int size = menus.size();
                int index = 0;
                // The loop sets selected to true only on menus whose id matches the clicked one
                // and clears it on all others, so at most one id stays selected.
                while (index < size) {
                    StoreDetailsMenu otherMenu = (StoreDetailsMenu) menus.get(index);
                    index++;
                    otherMenu.setSelected(storeDetailsMenu.getId() == otherMenu.getId());
                    storeMenuAdapter.notifyDataSetChanged();
                }
                // The listener is invoked after selection has been updated, and it receives the
                // clicked menu's id.
                storeMenuAdapter.getListener().invoke(Integer.valueOf(storeDetailsMenu.getId()));
                return;
        }
    }
}
