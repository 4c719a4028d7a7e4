package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import com.dallevik.core.util.DialogBuilder;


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
        // Modes 0 to 2 run the action, as the banner, store-name and logo click listeners of
        // BillboardBannerView and BasicStoreInfoView do. Any other mode runs the action and then
        // dismisses a dialog.
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return;
            case 1:
                this.action.invoke();
                return;
            case 2:
                this.action.invoke();
                return;
            default:
                // The action may be null, and the dialog is still dismissed when it is.
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                // DialogBuilder is an object with one shared dialog, so this dismisses whichever dialog that
                // field holds at click time.
                Dialog dialog = DialogBuilder.INSTANCE.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
