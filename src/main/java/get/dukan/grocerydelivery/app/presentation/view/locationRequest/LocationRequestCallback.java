/*
 * Kotlin one-argument callback whose meaning is set by the option passed in, so one class serves
 * four hooks of the location request fragment. Option 0 takes a found Location and stores its
 * coordinates through the view model. Option 1 navigates to the given directions, and option 2
 * moves to the main screen. Any other option reads the argument as the failure of the location
 * lookup and falls back to the map screen.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class LocationRequestCallback implements Function1  {
    public final LocationRequestFragment fragment;
    public final int option;
    public LocationRequestCallback(LocationRequestFragment fragment, int option) {
        super();
        this.option = option;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(Object result)
    {
        switch (this.option) {
            case 0: {
                Location location = (Location) result;
                LocationRequestViewModel viewModel = this.fragment.getViewModel();
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                viewModel.saveLocation(latitude, longitude);
                Timber.Forest.d("Location Success " + location.getLatitude() + " " + location.getLongitude());
                break;
            }
            case 1: {
                NavDirections directions = (NavDirections) result;
                // A failed navigation is logged rather than thrown, so the user stays on this
                // screen.
                try {
                    FragmentKt.findNavController(this.fragment).navigate(directions);
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                break;
            }
            case 2: {
                Activity activity = this.fragment.requireActivity();
                // setClass retargets the current activity's own intent, so its existing extras go
                // along with it to MainActivity, together with the FROM_ONBOARDING flag.
                Intent intent = activity.getIntent().setClass(activity, MainActivity.class);
                intent.putExtra("FROM_ONBOARDING", true);
                this.fragment.startActivity(intent);
                activity.finish();
                break;
            }
            default: {
                Exception e = (Exception) result;
                Timber.Forest.d(e, "Location retrieval failed");
                // On failure the user picks the location by hand on the map.
                this.fragment.getViewModel().navigateToMap();
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
