/*
 * Closes the dialog on any button press, whichever button it was.
 */
package get.dukan.grocerydelivery.app.presentation.util;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
