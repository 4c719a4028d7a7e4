package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import com.dallevik.core.util.DialogBuilder;

import get.dukan.grocerydelivery.app.presentation.view.component.billboardBannerView.BillboardBannerView;
import get.dukan.grocerydelivery.app.presentation.view.component.storeInfo.BasicStoreInfoView;

import kotlin.jvm.functions.Function0;

public final class DismissAfterActionClickListener implements View.OnClickListener {

    public final int mode;
    public final Function0 action;

    public DismissAfterActionClickListener(int mode, Function0 function0) {
        this.mode = mode;
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 to 2 pass the action and the clicked view to static handlers. Any other mode
        // runs the action and then dismisses a dialog.
        switch (this.mode) {
            case 0:
                BillboardBannerView.handleBannerClick(this.action, view);
                return;
            case 1:
                BasicStoreInfoView.onStoreNameClick(this.action, view);
                return;
            case 2:
                BasicStoreInfoView.onLogoClick(this.action, view);
                return;
            default:
                // The action may be null, and the dialog is still dismissed when it is.
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                // DialogBuilder.dialog is a static field, so this dismisses whichever dialog that
                // field holds at click time.
                Dialog dialog = DialogBuilder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
