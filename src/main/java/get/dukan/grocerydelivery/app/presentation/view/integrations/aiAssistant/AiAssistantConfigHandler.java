package get.dukan.grocerydelivery.app.presentation.view.integrations.aiAssistant;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.ViewExtensionKt;

import get.dukan.grocerydelivery.app.domain.model.integrations.ExternalAppConfiguration;
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel;
import get.dukan.grocerydelivery.app.presentation.view.integrations.BaseWebViewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class AiAssistantConfigHandler implements Function1 {
    public final int kind;
    public final AiAssistantWebViewFragment fragment;

    public AiAssistantConfigHandler(AiAssistantWebViewFragment aiAssistantWebViewFragment, int i) {
        this.kind = i;
        this.fragment = aiAssistantWebViewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                ExternalAppConfiguration externalAppConfiguration = (ExternalAppConfiguration) obj;
                if (externalAppConfiguration != null) {
                    String url = externalAppConfiguration.getUrl();
                    if (url != null) {
                        BaseWebViewFragment baseWebViewFragment = this.fragment;
                        baseWebViewFragment.getBinding().webView.loadUrl(url);
                        baseWebViewFragment.externalConfig = externalAppConfiguration;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 1:
                AiAssistantWebViewFragment aiAssistantWebViewFragment = this.fragment;
                NavDirections navDirections = (NavDirections) obj;
                try {
                    FragmentKt.findNavController(aiAssistantWebViewFragment).navigate(navDirections);
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                return Unit.INSTANCE;
            default:
                IBaseViewModel.Progress progress = (IBaseViewModel.Progress) obj;
                IBaseViewModel.Progress progress2 = IBaseViewModel.Progress.PROCESSING;
                BaseWebViewFragment baseWebViewFragment2 = this.fragment;
                if (progress == progress2) {
                    baseWebViewFragment2.getBinding().progressBar.setVisibility(0);
                } else {
                    ViewExtensionKt.hide(baseWebViewFragment2.getBinding().progressBar);
                }
                return Unit.INSTANCE;
        }
    }
}
