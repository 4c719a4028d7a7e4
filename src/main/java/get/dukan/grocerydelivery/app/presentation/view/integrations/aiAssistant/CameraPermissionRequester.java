/*
 * Zero-argument callback that requests the Android CAMERA permission through the fragment's
 * permission launcher. It returns Unit so it can be used as a Kotlin function value.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations.aiAssistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraPermissionRequester implements Function0 {
    public final AiAssistantWebViewFragment fragment;

    public CameraPermissionRequester(AiAssistantWebViewFragment aiAssistantWebViewFragment) {
        this.fragment = aiAssistantWebViewFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getPermissionLauncher().launch("android.permission.CAMERA");
        return Unit.INSTANCE;
    }
}
