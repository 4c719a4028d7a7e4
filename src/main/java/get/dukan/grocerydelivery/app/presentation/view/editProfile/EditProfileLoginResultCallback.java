/*
 * Handles the result of the login activity opened from the edit-profile screen. On a successful
 * login it tells the fragment's view model, through the redirect event, whether the user is still
 * a guest. If the user is no longer a guest, it also pushes the current user into the user event.
 */
package get.dukan.grocerydelivery.app.presentation.view.editProfile;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor;
import get.dukan.grocerydelivery.app.domain.model.user.User;

public final class EditProfileLoginResultCallback implements ActivityResultCallback<ActivityResult> {
    public final EditProfileFragment fragment;

    public EditProfileLoginResultCallback(EditProfileFragment editProfileFragment) {
        fragment = editProfileFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        // A cancelled or failed login leaves the view model untouched.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            // Both a non-null intent and the success extra are required. A missing extra reads as
            // false, so RESULT_OK alone changes nothing.
            if (data != null && data.getBooleanExtra("IS_LOGGED_IN_SUCCESSFULLY", false)) {
                EditProfileViewModel viewModel = fragment.getViewModel();
                UserInteractor userInteractor = viewModel.getUserInteractor();
                // Same guest check as loadUserData: true keeps the login placeholder.
                boolean isGuest = userInteractor.isGuest();
                viewModel.getRedirectEvent().postValue(isGuest);
                if (!isGuest) {
                    User user = userInteractor.getUser();
                    // If getUser returns null, the user event keeps whatever value it held before.
                    if (user != null) {
                        viewModel.getUserEvent().setValue(user);
                    }
                }
            }
        }
    }
}
