/*
 * Handles a store tap on the account screen. A non-null link is run as a universal action;
 * otherwise navigation to the store details for the given id is posted to the view model's message
 * event.
 */
package get.dukan.grocerydelivery.app.presentation.view.account;

import get.dukan.grocerydelivery.app.domain.model.lego.Store;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AccountStoreSelectedCallback implements Function3 {

    public final AccountFragment fragment;

    public AccountStoreSelectedCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object selectedStore, Object link, Object storeId) {
        Store store = (Store) selectedStore;
        String action = (String) link;
        // The id argument must be a non-null Integer, or the cast or unboxing throws.
        int id = (Integer) storeId;
        AccountFragment accountFragment = this.fragment;
        if (action != null) {
            accountFragment.handleUniversalAction(action);
        } else {
            // The id is passed as text, so 42 becomes "42", with null as the second direction
            // argument.
            accountFragment.getViewModel().getMessageEvent().setValue(new AccountFragmentDirections.ActionAccountFragmentToStoreDetailsFragment(String.valueOf(id), null));
        }
        return Unit.INSTANCE;
    }
}
