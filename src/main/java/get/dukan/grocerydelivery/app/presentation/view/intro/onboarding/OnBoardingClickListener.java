/*
 * Handles the two onboarding buttons, choosing its action from the option given at construction.
 * Option 0 posts a navigation to the language dialog on the view model's navigation value, and the
 * fragment carries it out. Any other option opens the location request screen and finishes the
 * hosting activity.
 */
package get.dukan.grocerydelivery.app.presentation.view.intro.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.presentation.view.locationRequest.LocationRequestActivity;

public final class OnBoardingClickListener implements View.OnClickListener  {
    public final OnBoardingFragment fragment;
    public final int option;
    public OnBoardingClickListener(OnBoardingFragment fragment, int option) {
        super();
        this.option = option;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view)
    {
        switch (this.option) {
            case 0: {
                this.fragment.getViewModel().getNavigation().setValue(new ActionOnlyNavDirections(R.id.action_onBoardingFragment_to_languageDialogFragment));
                break;
            }
            default: {
                Activity activity = this.fragment.requireActivity();
                activity.startActivity(new Intent(activity, LocationRequestActivity.class));
                // Finishing after startActivity takes onboarding off the back stack, so back from
                // the location screen does not return here.
                this.fragment.requireActivity().finish();
                break;
            }
        }
    }

}
