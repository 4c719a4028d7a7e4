package get.dukan.grocerydelivery.app.presentation.view.integrations;

import kotlin.text.StringsKt;

public final class WebViewPostMessageRunnable implements Runnable {
    public final int kind;
    public final BaseWebViewFragment fragment;
    public final String message;

    public WebViewPostMessageRunnable(BaseWebViewFragment baseWebViewFragment, String str, int i) {
        this.kind = i;
        this.fragment = baseWebViewFragment;
        this.message = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            default:
                BaseWebViewFragment baseWebViewFragment = this.fragment;
                baseWebViewFragment.getBinding().webView.evaluateJavascript(StringsKt.trimIndent("window.postMessage(" + this.message + ", '*');"), null);
                return;
        }
    }
}
