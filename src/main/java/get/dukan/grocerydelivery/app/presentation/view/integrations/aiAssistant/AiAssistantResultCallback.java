/*
 * Receives activity results for the AI assistant web view's file uploads and web permission
 * prompts, with kind saying which launcher the result comes from. Kind 0 passes a file picker
 * result to the fragment. Kind 1 answers the pending web PermissionRequest from a map of granted
 * flags. Kind 2 reacts to the camera permission answer. Other kinds deliver a camera capture to
 * the page's file chooser callback. Kind 1 and the last branch clear the fragment fields they use,
 * so each pending request or chooser callback is answered once.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations.aiAssistant;

import android.app.Activity;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;

import timber.log.Timber;

public final class AiAssistantResultCallback implements ActivityResultCallback {
    public final int kind;
    public final AiAssistantWebViewFragment fragment;

    public AiAssistantResultCallback(AiAssistantWebViewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0:
                ActivityResult pickerResult = (ActivityResult) result;
                this.fragment.handleFilePickerResult(pickerResult.getResultCode(), pickerResult.getData());
                return;
            case 1:
                Map grants = (Map) result;
                AiAssistantWebViewFragment fragment = this.fragment;
                // Deny the web permission request as soon as any requested permission was refused
                if (!grants.isEmpty()) {
                    Iterator it = grants.entrySet().iterator();
                    while (it.hasNext()) {
                        if (!((Boolean) ((Map.Entry) it.next()).getValue()).booleanValue()) {
                            PermissionRequest permissionRequest = fragment.permissionRequest;
                            if (permissionRequest != null) {
                                permissionRequest.deny();
                            }
                            Timber.Forest.w("Camera/Audio permissions denied by user", new Object[0]);
                            fragment.permissionRequest = null;
                            return;
                        }
                    }
                }
                // An empty map counts as fully granted: the loop is skipped and the request gets
                // every resource it asked for. For example, {CAMERA=true, RECORD_AUDIO=false}
                // leads to a deny, while {} leads to a grant.
                PermissionRequest pendingRequest = fragment.permissionRequest;
                if (pendingRequest != null) {
                    pendingRequest.grant(pendingRequest.getResources());
                }
                fragment.permissionRequest = null;
                return;
            case 2:
                boolean granted = ((Boolean) result).booleanValue();
                if (granted) {
                    Timber.Forest.d("Camera permission granted, proceeding with camera", new Object[0]);
                    this.fragment.openFilePicker(new String[]{"image/*"});
                    return;
                }
                Timber.Forest forest = Timber.Forest;
                forest.i("Camera permission denied by user", new Object[0]);
                // A false rationale right after a denial is read as a permanent denial, but only
                // for logging. In both cases the flow falls back to the plain image file chooser.
                if (!this.fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                    forest.i("Camera permission permanently denied", new Object[0]);
                }
                this.fragment.launchFileChooser("image/*");
                return;
            default:
                ActivityResult cameraResult = (ActivityResult) result;
                Uri uri;
                // The captured image is delivered only when the camera returned RESULT_OK and a
                // target uri was prepared. Otherwise the chooser gets null, which the web view
                // treats as a cancelled selection.
                if (cameraResult.getResultCode() == Activity.RESULT_OK && (uri = this.fragment.cameraImageUri) != null) {
                    ValueCallback valueCallback = this.fragment.fileChooserCallback;
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(new Uri[]{uri});
                    }
                } else {
                    ValueCallback valueCallback = this.fragment.fileChooserCallback;
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(null);
                    }
                }
                // Both fields are reset after either outcome, so a later chooser or capture never
                // reuses a callback or uri that was already answered.
                this.fragment.fileChooserCallback = null;
                this.fragment.cameraImageUri = null;
                return;
        }
    }
}
