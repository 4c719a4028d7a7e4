/*
 * Runs after the deep-link helper has processed the activity intent and decides, from the fetched
 * location, how the home screen proceeds. It checks three cases in order. First,
 * skip-address-check mode. Second, an existing saved address, followed by a far-away test on the
 * current coordinates. Third, no saved address, in which case the current location is stored and
 * input is loaded. The second argument is ignored.
 */
package get.dukan.grocerydelivery.app.presentation.view.home;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class HomeLocationActionHandler implements Function2 {
    public final HomeFragment fragment;
    public final Location location;
    public final boolean fromDeepLink;

    public HomeLocationActionHandler(HomeFragment homeFragment, Location location, boolean fromDeepLink) {
        fragment = homeFragment;
        this.location = location;
        this.fromDeepLink = fromDeepLink;
    }

    @Override
    public final Object invoke(Object handled, Object action) {
        boolean deepLinkHandled = (Boolean) handled;
        HomeFragment homeFragment = fragment;
        HomeViewModel viewModel = homeFragment.getViewModel();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        if (homeFragment.getSkipAddressCheck()) {
            // In skip mode, navigation to main happens only when the deep link was not handled,
            // but input loads in both cases.
            if (!deepLinkHandled) {
                viewModel.navigateToMain();
            }
            viewModel.loadInput();
        } else if (viewModel.getGetSavedAddressUseCase().getSavedAddress() != null) {
            // If the position is not far away, this branch does nothing: there is no navigation,
            // no event and no loadInput.
            boolean isFarAway = viewModel.isFarAwayAddressUseCase().isFarAway(latitude, longitude);
            if (isFarAway) {
                if (fromDeepLink) {
                    viewModel.navigateToMain();
                } else {
                    // isFarAway is always true at this point, so the session event always carries
                    // true.
                    viewModel.getSessionEvent().postValue(isFarAway);
                }
            }
        } else {
            // The order is to persist the location, then load input, then signal that the current
            // location was persisted.
            viewModel.persistCurrentLocation(latitude, longitude);
            viewModel.loadInput();
            viewModel.getCurrentLocationPersistedEvent().postValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
