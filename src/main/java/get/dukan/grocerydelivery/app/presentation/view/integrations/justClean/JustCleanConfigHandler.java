/*
 * Single-argument observer callback for the JustClean web view, with kind deciding how the value
 * is read. Kind 0 receives an external app configuration whose url is loaded, kind 1 receives
 * navigation directions to follow, and other kinds receive a progress state that toggles the
 * progress bar.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations.justClean;

import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.ViewExtensionKt;

import get.dukan.grocerydelivery.app.domain.model.integrations.ExternalAppConfiguration;
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel;
import get.dukan.grocerydelivery.app.presentation.view.integrations.BaseWebViewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class JustCleanConfigHandler implements Function1 {
    public final int kind;
    public final JustCleanWebViewFragment fragment;

    public JustCleanConfigHandler(JustCleanWebViewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                ExternalAppConfiguration externalAppConfiguration = (ExternalAppConfiguration) value;
                // With no configuration or no url nothing changes: the page is not reloaded and
                // the stored configuration keeps its earlier value.
                if (externalAppConfiguration != null) {
                    String url = externalAppConfiguration.getUrl();
                    if (url != null) {
                        BaseWebViewFragment fragment = this.fragment;
                        fragment.getBinding().webView.loadUrl(url);
                        // The fragment keeps the configuration only after its url has been passed
                        // to loadUrl.
                        fragment.externalConfig = externalAppConfiguration;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 1:
                NavDirections navDirections = (NavDirections) value;
                // Failures from findNavController or navigate are caught and logged through
                // Timber, so a failed navigation does not propagate out of this observer.
                try {
                    FragmentKt.findNavController(this.fragment).navigate(navDirections);
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                return Unit.INSTANCE;
            default:
                IBaseViewModel.Progress progress = (IBaseViewModel.Progress) value;
                BaseWebViewFragment fragment = this.fragment;
                // PROCESSING shows the bar; any other progress value hides it.
                if (progress == IBaseViewModel.Progress.PROCESSING) {
                    fragment.getBinding().progressBar.setVisibility(View.VISIBLE);
                } else {
                    ViewExtensionKt.hide(fragment.getBinding().progressBar);
                }
                return Unit.INSTANCE;
        }
    }
}
