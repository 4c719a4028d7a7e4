/*
 * Navigates up from the store details fragment. Any exception from the navigation controller is
 * logged instead of being thrown.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails;

import androidx.navigation.fragment.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class NavigateBackAction implements Function0 {
    public final StoreDetailsFragment fragment;

    public NavigateBackAction(StoreDetailsFragment storeDetailsFragment) {
        this.fragment = storeDetailsFragment;
    }

    @Override
    public final Object invoke() {
        StoreDetailsFragment storeDetailsFragment = this.fragment;
        try {
            FragmentKt.findNavController(storeDetailsFragment).navigateUp();
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        return Unit.INSTANCE;
    }
}
