/*
 * Handles taps on hub screen views, and the kind given to the constructor picks the action: kind 0
 * opens store search for the view model's verticals, kind 1 opens the address change dialog, and
 * any other value pops the back stack. The first two do not navigate directly; they post
 * directions to the view model's message event instead.
 */
package get.dukan.grocerydelivery.app.presentation.view.hub;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import get.dukan.grocerydelivery.app.NavGraphMainDirections;
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical;

import java.util.List;

import timber.log.Timber;

public final class HubClickListener implements View.OnClickListener {
    public final int kind;
    public final HubFragment fragment;

    public HubClickListener(HubFragment hubFragment, int kind) {
        this.kind = kind;
        this.fragment = hubFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HubViewModel viewModel = this.fragment.getViewModel();
                List verticals = viewModel.getVerticals(null);
                // A null list and an empty list both become a null array, not a zero-length one,
                // so the search action gets null in either case.
                Vertical[] verticalArr = (verticals == null || verticals.isEmpty()) ? null : (Vertical[]) verticals.toArray(new Vertical[0]);
                viewModel.getMessageEvent().setValue(NavGraphMainDirections.Companion.actionGlobalStoreSearchFragment(verticalArr));
                return;
            case 1:
                this.fragment.getViewModel().getMessageEvent().setValue(NavGraphMainDirections.Companion.actionGlobalAddressChangeDialogFragmentDefault());
                return;
            default:
                // Errors from findNavController or popBackStack are logged through Timber and
                // swallowed, so this click handler does not throw.
                try {
                    FragmentKt.findNavController(this.fragment).popBackStack();
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                return;
        }
    }
}
