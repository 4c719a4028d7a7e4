/*
 * Handles two actions of a bin segment offer dialog, chosen by mode. Mode 0 only dismisses the
 * dialog. Any other mode posts an empty payload on the channel for ignoring the promotion and
 * navigates back.
 */
package app.ui.binsegment;

import android.view.View;

import get.dukan.grocerydelivery.app.presentation.util.FragmentNavExtentionKt;
import get.dukan.grocerydelivery.app.presentation.view.binSegment.BinSegmentOfferDialogFragment;

public final class BinSegmentOfferClickListener implements View.OnClickListener {

    public final BinSegmentOfferDialogFragment fragment;
    public final int mode;

    public BinSegmentOfferClickListener(BinSegmentOfferDialogFragment binSegmentOfferDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = binSegmentOfferDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.dismiss();
                return;
            default:
                // The payload is always empty here; only the channel name tells the two outcomes
                // apart.
                FragmentNavExtentionKt.postEventAndNavigateBack(this.fragment, "", "IGNORE_BIN_SEGMENT_PROMOTION", true);
                return;
        }
    }
}
