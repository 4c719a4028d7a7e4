/*
 * Receives the result of the picker launched by the upload-file fragment. It turns that result
 * into either a picked Uri passed to onPhotoPicked or a short error toast. Results other than
 * success or the error code close silently; a cancelled pick is one of these.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;


public final class UploadFileResultCallback implements ActivityResultCallback {
    public final OrderHelpUploadFileFragment fragment;

    public UploadFileResultCallback(OrderHelpUploadFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        // Used when the result carries no "extra.error" string, for example after a success that
        // holds no data Uri.
        String fallbackMessage = "Unknown Error!";
        String errorMessage = null;
        OrderHelpUploadFileFragment fragment = this.fragment;
        // The picker has closed, whatever its result, so the loading shown when it opened goes.
        fragment.hideLoading();
        // -1 is a successful pick, 64 is the picker's error result
        if (resultCode != -1) {
            if (resultCode != 64) {
                // Any other result code, such as a cancel, ends here with only the loading hidden.
                return;
            }
            Context context = fragment.requireContext();
            if (data != null) {
                errorMessage = data.getStringExtra("extra.error");
            }
            Toast.makeText(context, errorMessage != null ? errorMessage : fallbackMessage, Toast.LENGTH_SHORT).show();
            return;
        }
        // A success without an Intent, or without a Uri in it, falls through to the error toast,
        // so onPhotoPicked only ever gets a non-null Uri.
        if (data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                fragment.onPhotoPicked(uri);
                return;
            }
        }
        Context context = fragment.requireContext();
        if (data != null) {
            errorMessage = data.getStringExtra("extra.error");
        }
        Toast.makeText(context, errorMessage != null ? errorMessage : fallbackMessage, Toast.LENGTH_SHORT).show();
    }
}
