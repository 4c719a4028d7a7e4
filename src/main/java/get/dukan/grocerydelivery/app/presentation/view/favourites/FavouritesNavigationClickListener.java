/*
 * Click listener for the favourites screen's navigation buttons, chosen by id. Id 0 pops back to
 * the home destination, id 1 opens the authentication activity through the fragment's result
 * launcher, and any other id navigates up. Both navigation calls catch any exception and only log
 * it, so a missing controller or a failed pop does not crash the click.
 */
package get.dukan.grocerydelivery.app.presentation.view.favourites;

import android.content.Intent;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.presentation.view.auth.AuthenticationActivity;

import timber.log.Timber;

public final class FavouritesNavigationClickListener implements View.OnClickListener {
    public final int id;
    public final FavouritesFragment fragment;

    public FavouritesNavigationClickListener(FavouritesFragment favouritesFragment, int id) {
        this.id = id;
        fragment = favouritesFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                try {
                    // Passing false as the inclusive flag keeps homeFragment on the stack as the
                    // new top destination.
                    FragmentKt.findNavController(fragment).popBackStack(R.id.homeFragment, false);
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                return;
            case 1:
                // The result of this launch is delivered to whatever callback the fragment
                // registered with its launcher.
                fragment.getActivityResultLauncher().launch(new Intent(fragment.requireContext(), AuthenticationActivity.class));
                return;
            default:
                try {
                    FragmentKt.findNavController(fragment).navigateUp();
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                return;
        }
    }
}
