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

    public HubClickListener(HubFragment hubFragment, int i) {
        this.kind = i;
        this.fragment = hubFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        switch (i) {
            case 0:
                HubViewModel viewModel = this.fragment.getViewModel();
                viewModel.getClass();
                List arrayList = viewModel.getVerticals(null);
                Vertical[] verticalArr = (arrayList == null || arrayList.isEmpty()) ? null : (Vertical[]) arrayList.toArray(new Vertical[0]);
                viewModel.getMessageEvent().setValue(NavGraphMainDirections.Companion.actionGlobalStoreSearchFragment(verticalArr));
                return;
            case 1:
                this.fragment.getViewModel().getMessageEvent().setValue(NavGraphMainDirections.Companion.actionGlobalAddressChangeDialogFragmentDefault());
                return;
            default:
                HubFragment hubFragment = this.fragment;
                try {
                    FragmentKt.findNavController(hubFragment).popBackStack();
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                return;
        }
    }
}
