/*
 * Dialog button handler whose mode decides what target is and what happens. Mode 0 treats target
 * as an Activity and sends the user to this app's store page. Mode 1 dismisses the dialog and runs
 * a cart action. Any other mode invokes target as a Function0. The caller must pair each mode with
 * the matching target type, or the cast throws ClassCastException.
 */
package get.dukan.grocerydelivery.app.presentation.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.presentation.view.cart.CartActionFunction;

import kotlin.jvm.functions.Function0;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {

	public final int mode;
    public final Object target;

    public DialogActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                Activity activity = (Activity) target;
                try {
                    // The store page is built from the package_name string resource appended to
                    // the appmarket details URI.
                    Intent intent = new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("appmarket://details?id=" + activity.getString(R.string.package_name))
                    );
                    intent.setFlags(268435456);
                    activity.startActivity(intent);
                    // The activity and its task are closed only after the store app was opened;
                    // the browser fallback leaves the activity running.
                    activity.finishAndRemoveTask();
                    return;
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app handles the appmarket URI, so the AppGallery
                    // web page for huawei_app_id is opened in a browser instead.
                    Intent browserIntent = new Intent("android.intent.action.VIEW");
                    browserIntent.setData(Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/" + activity.getString(R.string.huawei_app_id)));
                    activity.startActivity(browserIntent);
                    return;
                }
            }
            case 1: {
                CartActionFunction action = (CartActionFunction) target;
                // The dialog is closed before the cart action runs, so the action starts with no
                // dialog showing.
                dialog.dismiss();
                action.invoke();
                return;
            }
            default:
                ((Function0) target).invoke();
        }
    }
}
