package get.dukan.grocerydelivery.app.presentation.view.hub;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import get.dukan.grocerydelivery.app.NavGraphMainDirections;
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical;

import java.util.ArrayList;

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
                ArrayList arrayList = viewModel.getVerticals(null);
                Vertical[] verticalArr = (arrayList == null || arrayList.isEmpty()) ? null : (Vertical[]) arrayList.toArray(new Vertical[0]);
                viewModel.messageEvent.k(NavGraphMainDirections.Companion.actionGlobalStoreSearchFragment(verticalArr));
                return;
            case 1:
                this.fragment.getViewModel().messageEvent.k(NavGraphMainDirections.Companion.actionGlobalAddressChangeDialogFragmentDefault());
                return;
            default:
                HubFragment hubFragment = this.fragment;
                try {
                    FragmentKt.findNavController(hubFragment).g();
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                return;
        }
    }
}
