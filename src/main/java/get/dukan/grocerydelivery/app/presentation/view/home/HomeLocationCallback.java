package get.dukan.grocerydelivery.app.presentation.view.home;

import android.location.Location;

import get.dukan.grocerydelivery.app.presentation.util.DeepLinkHelperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * The constructor argument order sets the branch. (fragment, flag) builds the location-success
 * handler, and (flag, fragment) builds the failure handler.
 */
public final class HomeLocationCallback implements Function1<Object, Unit> {
    public final int id;
    public final HomeFragment fragment;
    public final boolean skipFallback;

    public HomeLocationCallback(HomeFragment homeFragment, boolean z) {
        id = 0;
        fragment = homeFragment;
        skipFallback = z;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (id) {
            case 0:
                Location location = (Location) obj;
                HomeFragment homeFragment = fragment;
                // The activity's intent deep link is handled first. The fix and the flag go on to
                // HomeLocationActionHandler as its continuation.
                DeepLinkHelperKt.handleIntentDeepLink(homeFragment.requireActivity(), homeFragment.requireActivity().getIntent(), null, new HomeLocationActionHandler(homeFragment, location, skipFallback));
                Timber.Forest.d("Location Success " + location.getLatitude() + " " + location.getLongitude());
                return Unit.INSTANCE;
            default:
                Exception exc = (Exception) obj;
                // On failure, input is loaded only when skipFallback is false.
                if (!skipFallback) {
                    fragment.getViewModel().loadInput();
                }
                Timber.Forest.d(exc, "Location retrieval failed");
                return Unit.INSTANCE;
        }
    }

    public HomeLocationCallback(boolean z, HomeFragment homeFragment) {
        id = 1;
        skipFallback = z;
        fragment = homeFragment;
    }
}
