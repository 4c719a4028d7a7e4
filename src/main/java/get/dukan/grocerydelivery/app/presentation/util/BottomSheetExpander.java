package get.dukan.grocerydelivery.app.presentation.util;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import get.cari.bestfooddelivery.app.R;

/**
 * Used as a show listener so the sheet is expanded as it appears, not after the user drags it.
 */
public final class BottomSheetExpander implements DialogInterface.OnShowListener {

	@Override
	public final void onShow(DialogInterface dialogInterface) {
		// Only a BottomSheetDialog may use this listener; any other dialog throws
		// ClassCastException here.
		final BottomSheetDialog dialogBottom = (BottomSheetDialog) dialogInterface;

		// Find the BottomSheet container in the dialog window
		final View bottomSheetInternal = dialogBottom.findViewById(R.id.design_bottom_sheet);

		// If the layout has no sheet container, the dialog keeps its default state.
		if (bottomSheetInternal != null) {
			// Put the bottom sheet in the expanded state (3)
			BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
		}
	}
}
