/*
 * Runnable that sends a message to the page in the fragment's web view through window.postMessage.
 * Every kind takes the same path.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations;

import kotlin.text.StringsKt;

public final class WebViewPostMessageRunnable implements Runnable {
    public final int kind;
    public final BaseWebViewFragment fragment;
    public final String message;

    public WebViewPostMessageRunnable(BaseWebViewFragment fragment, String message, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            default:
                // The message is joined into the script as raw JavaScript, so it must already be a
                // valid expression such as a JSON object or a quoted string.
                this.fragment.getBinding().webView.evaluateJavascript(StringsKt.trimIndent("window.postMessage(" + this.message + ", '*');"), null);
                return;
        }
    }
}
