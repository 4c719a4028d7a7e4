/*
 * Shows a partner web page in a WebView and bridges it to native code. setupData asks the view
 * model for the external configuration, and setupListeners sends the configuration, messages and
 * progress to JustCleanConfigHandler. Script injected at each page start forwards the page's
 * postMessage strings and URL changes to CoreInterface. getCustomerConfig and getCustomerData
 * answer those requests from externalConfig. The WebView stays invisible until three seconds after
 * a page finishes loading.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations.justClean

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import get.dukan.grocerydelivery.app.presentation.util.dpToPx
import get.dukan.grocerydelivery.app.presentation.view.integrations.BaseWebViewFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class JustCleanWebViewFragment : BaseWebViewFragment() {

	private val viewModel: JustCleanWebViewModel by viewModel()
	private val args: JustCleanWebViewFragmentArgs by navArgs()
	
	override fun createWebViewClient(): WebViewClient {
		return object : WebViewClient() {
			override fun onPageFinished(view: WebView?, url: String?) {
				super.onPageFinished(view, url)
				lifecycleScope.launch {
					// The page is revealed and the processing indicator cleared only after this
					// fixed three-second wait, not at the moment loading ends.
					delay(3000)
					binding.webView.visibility = View.VISIBLE
					viewModel.hideProcessing()
				}
			}
			
			override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
				super.onPageStarted(view, url, favicon)
				// Injected on every page start. It maps message strings to CoreInterface calls:
				// 'requestingCustomerData' and 'startReady' request data and config,
				// 'paymentStarted' hides the close button, and completed or cancelled payments
				// show it. A MutationObserver reports in-page URL changes that start no new page
				// load; the null callback discards the script's result.
				binding.webView.evaluateJavascript(
					"""window.addEventListener('message', function(event) {
	console.log(event.data);
	if (event.data === 'requestingCustomerData') {
		CoreInterface.requestCustomerData()
	}
	if (event.data === 'startReady') {
		CoreInterface.requestCustomerConfig()
	}
	if(event.data === 'paymentStarted') {
		CoreInterface.updateCloseButtonVisibility(false);
	}
	if(event.data === 'paymentCompleted') {
		CoreInterface.updateCloseButtonVisibility(true);
	}
	if(event.data === 'paymentCancelled') {
		CoreInterface.updateCloseButtonVisibility(true);
	}
	if(event.data === 'paymentCompleted') {
		CoreInterface.updateCloseButtonVisibility(true);
	}
});

(function() {
	let lastUrl = location.href;
	new MutationObserver(() => {
		const currentUrl = location.href;
		if (currentUrl !== lastUrl) {
			lastUrl = currentUrl;
			CoreInterface.onUrlChangedFromJS(currentUrl);
		}
	}).observe(document, {subtree: true, childList: true});
})();""",
					null
				)
			}
		}
	}
	
	override fun createWebChromeClient(): WebChromeClient? {
		return null
	}
	
	override fun getCustomerConfig(): String? {
		val config = externalConfig?.config
		// Parsing and re-serialising means malformed config JSON throws JSONException here; null
		// means no configuration is held yet.
		return if (config != null) JSONObject(config).toString() else null
	}
	
	override fun getCustomerData(): String {
		val config = externalConfig?.config
		val json = if (config != null) JSONObject(config) else null
		// getJSONObject throws when config lacks a "customer" object. With no config, put with a
		// null value stores no key, giving "{}"; config {"customer":{"id":1}} gives
		// {"customer":{"id":1}}.
		val customerData = json?.getJSONObject("customer");
		
		return JSONObject().put(
			"customer",
			customerData
		).toString()
	}
	
	override fun setupData() {
		// bookingUid may be null and is passed through unchanged.
		viewModel.getExternalAppConfiguration(args.appCode, args.flow, args.bookingUid)
	}
	
	override fun setupListeners() {
		// The configuration loads the partner page and is kept for the bridge's requests.
		viewModel.configurationEvent.observe(viewLifecycleOwner) { JustCleanConfigHandler(this, 0).invoke(it) }
		// Each observer builds a new JustCleanConfigHandler with this fragment and its own number:
		// 0, 1 or 2, one per stream.
		viewModel.messageEvent.observe(viewLifecycleOwner) { JustCleanConfigHandler(this, 1).invoke(it) }
		viewModel.progressLiveData.observe(viewLifecycleOwner) { JustCleanConfigHandler(this, 2).invoke(it) }
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Lets the root layout take system window insets so content is not drawn under the system
		// bars.
		binding.rootLayout.fitsSystemWindows = true
	}
	
	override fun setupUI() {
		super.setupUI()
		binding.closeButton.visibility = View.VISIBLE
		// INVISIBLE rather than GONE keeps the WebView's layout space while the page loads hidden.
		binding.webView.visibility = View.INVISIBLE
		
		// The 10dp top margin is converted to pixels; it is applied only when the layout params
		// are MarginLayoutParams.
		val topMarginInPx = 10.dpToPx()
		(binding.webView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
			setMargins(0, topMarginInPx, 0, 0)
			// requestLayout is needed because the existing params object was changed in place.
			binding.webView.requestLayout()
		}
	}
}
