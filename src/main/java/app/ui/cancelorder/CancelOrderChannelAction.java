/*
 * No-argument callback for a cancel order dialog. Mode 0 posts an empty payload on the cancel
 * order channel and navigates back, and any other mode only dismisses the dialog without posting
 * anything. Both branches return Unit, so the object fits a Kotlin Function0<Unit> slot.
 */
package app.ui.cancelorder;

import get.dukan.grocerydelivery.app.presentation.util.FragmentNavExtentionKt;
import get.dukan.grocerydelivery.app.presentation.view.cancelOrder.CancelOrderDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelOrderChannelAction implements Function0<Unit> {

    public final int mode;
    public final CancelOrderDialogFragment fragment;

    public CancelOrderChannelAction(CancelOrderDialogFragment cancelOrderDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = cancelOrderDialogFragment;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                FragmentNavExtentionKt.postEventAndNavigateBack(this.fragment, "", "CANCEL_ORDER_CHANNEL", true);
                return Unit.INSTANCE;
            default:
                this.fragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}
