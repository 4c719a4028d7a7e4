package get.dukan.grocerydelivery.app.presentation.view.integrations.aiAssistant;

import android.content.Intent;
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

    public AiAssistantResultCallback(AiAssistantWebViewFragment aiAssistantWebViewFragment, int i) {
        this.kind = i;
        this.fragment = aiAssistantWebViewFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                ActivityResult handleFilePickerResult = (ActivityResult) obj;
                int i = handleFilePickerResult.getResultCode();
                Intent intent = handleFilePickerResult.getData();
                AiAssistantWebViewFragment aiAssistantWebViewFragment = this.fragment;
                aiAssistantWebViewFragment.handleFilePickerResult(i, intent);
                return;
            case 1:
                Map map = (Map) obj;
                boolean isEmpty = map.isEmpty();
                AiAssistantWebViewFragment aiAssistantWebViewFragment2 = this.fragment;
                // Deny the web permission request as soon as any requested permission was refused
                if (!isEmpty) {
                    Iterator it = map.entrySet().iterator();
                    while (it.hasNext()) {
                        if (!((Boolean) ((Map.Entry) it.next()).getValue()).booleanValue()) {
                            PermissionRequest permissionRequest = aiAssistantWebViewFragment2.permissionRequest;
                            if (permissionRequest != null) {
                                permissionRequest.deny();
                            }
                            Timber.Forest.w("Camera/Audio permissions denied by user", new Object[0]);
                            aiAssistantWebViewFragment2.permissionRequest = null;
                            return;
                        }
                    }
                }
                PermissionRequest permissionRequest2 = aiAssistantWebViewFragment2.permissionRequest;
                if (permissionRequest2 != null) {
                    permissionRequest2.grant(permissionRequest2.getResources());
                }
                aiAssistantWebViewFragment2.permissionRequest = null;
                return;
            case 2:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AiAssistantWebViewFragment aiAssistantWebViewFragment3 = this.fragment;
                if (booleanValue) {
                    Timber.Forest.d("Camera permission granted, proceeding with camera", new Object[0]);
                    aiAssistantWebViewFragment3.getClass();
                    return;
                }
                Timber.Forest forest = Timber.Forest;
                forest.i("Camera permission denied by user", new Object[0]);
                if (!aiAssistantWebViewFragment3.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                    forest.i("Camera permission permanently denied", new Object[0]);
                }
                aiAssistantWebViewFragment3.launchFileChooser("image/*");
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                int i2 = activityResult.getResultCode();
                AiAssistantWebViewFragment aiAssistantWebViewFragment4 = this.fragment;
                Uri uri;
                if (i2 == -1 && (uri = aiAssistantWebViewFragment4.cameraImageUri) != null) {
                    ValueCallback valueCallback = aiAssistantWebViewFragment4.fileChooserCallback;
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(new Uri[]{uri});
                    }
                } else {
                    ValueCallback valueCallback2 = aiAssistantWebViewFragment4.fileChooserCallback;
                    if (valueCallback2 != null) {
                        valueCallback2.onReceiveValue(null);
                    }
                }
                aiAssistantWebViewFragment4.fileChooserCallback = null;
                aiAssistantWebViewFragment4.cameraImageUri = null;
                return;
        }
    }
}
