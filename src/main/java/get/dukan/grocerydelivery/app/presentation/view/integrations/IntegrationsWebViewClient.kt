/*
 * Drives the integrations WebView's page lifecycle. On each page start it runs the given script,
 * which the fragment uses to put configuration into the page's storage. On each page finish it
 * waits, reveals the WebView and tells the fragment's view model the page is loaded. Load, HTTP
 * and SSL errors are only logged. It reaches into the fragment's public binding and viewModel, so
 * the fragment must have created its view before any page loads.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations

import android.graphics.Bitmap
import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IntegrationsWebViewClient(private val fragment: IntegrationsWebViewFragment, private val script:String): WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Runs on every navigation, not just the first, so each page the app opens finds the
        // configuration in place; it uses the fragment's WebView rather than the view parameter.
        fragment.binding.webView.evaluateJavascript(script, null)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // lifecycleScope belongs to the fragment, so if the fragment is destroyed within the 2000
        // ms the reveal and the notification are dropped.
        fragment.lifecycleScope.launch {
            // Give the web app time to render before revealing the WebView
            delay(2000)
            fragment.binding.webView.isVisible = true
            fragment.viewModel.notifyWebViewPageLoaded()
        }
    }

    /**
     * Error callback for API 23 and later, which carries the failing request.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        val errorLog = "${error?.errorCode}  ${error?.description}"
        Log.e("webView", errorLog)
    }

    /**
     * Older error callback; both overloads are kept so errors are logged on every API level.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        val errorLog = "$errorCode  $description"
        Log.e("webView", errorLog)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        val errorLog = "${errorResponse?.statusCode}  ${errorResponse?.reasonPhrase}"
        Log.e("webView", errorLog)
    }

    /**
     * The base WebViewClient cancels the request on an SSL error, so the page does not load; here
     * the failure is only logged.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        val errorLog = "${error?.url}  ${error?.primaryError}"
        Log.e("webView", errorLog)
    }
}
