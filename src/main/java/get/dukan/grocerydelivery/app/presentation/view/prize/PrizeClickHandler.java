/*
 * Handles clicks on the prize screen by the action code given at construction. Code 0 goes back
 * one navigation step. Any other code pops the back stack to the home destination and keeps home
 * itself, because inclusive is false. Both paths log and swallow navigation exceptions, for
 * example when the fragment has no navigation controller.
 */
package get.dukan.grocerydelivery.app.presentation.view.prize;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import get.cari.bestfooddelivery.app.R;

import timber.log.Timber;

public final class PrizeClickHandler implements View.OnClickListener {
    public final int action;
    public final PrizeFragment fragment;

    public PrizeClickHandler(PrizeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    PrizeFragment fragment = this.fragment;
                    try {
                        FragmentKt.findNavController(fragment).navigateUp();
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                    return;
                }
            default:
                {
                    PrizeFragment fragment = this.fragment;
                    try {
                        // If homeFragment is not on the back stack, popBackStack returns false and
                        // the stack is left unchanged.
                        FragmentKt.findNavController(fragment).popBackStack(R.id.homeFragment, false);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                    return;
                }
        }
    }
}
