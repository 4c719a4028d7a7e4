/*
 * Zero-argument actions for the account screen, one class with mode choosing the action. Modes 0
 * and 3 post ActionOnlyNavDirections for edit profile and favourites to the view model's message
 * event. Mode 1 asks for logout confirmation. Modes 2 and 5 both go home. Mode 4 sets the action
 * event to true. Any other mode starts AuthenticationActivity. Each branch returns Unit.INSTANCE.
 */
package get.dukan.grocerydelivery.app.presentation.view.account;

import android.content.Intent;

import androidx.navigation.ActionOnlyNavDirections;

import com.dallevik.core.util.DialogBuilder;

import get.dukan.grocerydelivery.app.presentation.view.auth.AuthenticationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountActionCallback implements Function0 {

    public final int mode;

    public final AccountFragment fragment;

    public AccountActionCallback(AccountFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
               // The move to edit profile is requested through the message event, not made here
               // with a NavController.
               fragment.getViewModel().getMessageEvent().setValue(new ActionOnlyNavDirections(get.cari.bestfooddelivery.app.R.id.action_accountFragment_to_editProfileFragment));
                return Unit.INSTANCE;
            }
            case 1: {
                AccountFragment accountFragment = fragment;
                // This branch only shows the prompt; the answer is handled by an
                // AccountFragmentObserver built with mode 0.
                DialogBuilder.INSTANCE.showYesNoDialog(
                    accountFragment.requireContext(),
                    accountFragment.getString(get.cari.bestfooddelivery.app.R.string.logout),
                    accountFragment.getString(get.cari.bestfooddelivery.app.R.string.logout_confirmation),
                    new AccountFragmentObserver(this.fragment, 0)
                ).show();
                return Unit.INSTANCE;
            }
            case 2: {
                // Modes 2 and 5 do the same thing, so swapping them changes nothing.
                fragment.navigateToHome();
                return Unit.INSTANCE;
            }
            case 3: {
                 fragment.getViewModel().getMessageEvent().setValue(new ActionOnlyNavDirections(get.cari.bestfooddelivery.app.R.id.action_accountFragment_to_FavouritesFragment));
                return Unit.INSTANCE;
            }
            case 4: {
                // Boolean.TRUE is the only value this branch posts to the action event.
                fragment.getViewModel().getActionEvent().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 5: {
                fragment.navigateToHome();
                return Unit.INSTANCE;
            }
            default: {
                AccountFragment accountFragment = fragment;
                // Starting the activity through the fragment's result launcher delivers the
                // authentication result to that launcher's callback, unlike a plain startActivity.
                accountFragment.getActivityResultLauncher().launch(new Intent(accountFragment.requireContext(), AuthenticationActivity.class));
                return Unit.INSTANCE;
            }
        }
    }
}
