/*
 * Receives the outcome of a location request for HomeFragment. The two constructors take the same
 * parameters in swapped order: one builds the success handler (id 0) and the other the failure
 * handler (id 1). On success the location is handed to the deep-link helper with a
 * HomeLocationActionHandler as the follow-up. On failure input is loaded unless skipFallback is
 * set.
 */
package get.dukan.grocerydelivery.app.presentation.view.home;

import android.location.Location;

import get.dukan.grocerydelivery.app.presentation.util.DeepLinkHelperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class HomeLocationCallback implements Function1<Object, Unit> {
    public final int id;
    public final HomeFragment fragment;
    public final boolean skipFallback;

    /**
     * Only the order of the arguments decides which variant is built; this order gives the success
     * variant.
     */
    public HomeLocationCallback(HomeFragment homeFragment, boolean skipFallback) {
        id = 0;
        fragment = homeFragment;
        this.skipFallback = skipFallback;
    }

    @Override
    public final Unit invoke(Object result) {
        switch (id) {
            case 0:
                Location location = (Location) result;
                // skipFallback is passed on as the fromDeepLink flag of the follow-up handler.
                DeepLinkHelperKt.handleIntentDeepLink(fragment.requireActivity(), fragment.requireActivity().getIntent(), null, new HomeLocationActionHandler(fragment, location, skipFallback));
                Timber.Forest.d("Location Success " + location.getLatitude() + " " + location.getLongitude());
                return Unit.INSTANCE;
            default:
                Exception exception = (Exception) result;
                // With skipFallback set, a failed lookup leaves input unloaded and only logs the
                // exception.
                if (!skipFallback) {
                    fragment.getViewModel().loadInput();
                }
                Timber.Forest.d(exception, "Location retrieval failed");
                return Unit.INSTANCE;
        }
    }

    public HomeLocationCallback(boolean skipFallback, HomeFragment homeFragment) {
        id = 1;
        this.skipFallback = skipFallback;
        fragment = homeFragment;
    }
}
