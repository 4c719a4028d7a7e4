/*
 * Shows an external web app inside a WebView. onViewCreated sets up the WebView, keeps it hidden
 * and asks the view model for the app's configuration using the navigation arguments. When
 * dataLiveData delivers a non-null configuration, loadWebView attaches IntegrationsWebViewClient,
 * which injects the configuration and reveals the page, and WebAppBridge, which lets the page
 * close the screen or toggle the close button, then loads appUrl. binding and viewModel are public
 * because the client and the bridge use them directly.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import get.dukan.grocerydelivery.app.databinding.FragmentWebViewIntegrationsBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntegrationsWebViewFragment : BaseFragment() {

    val viewModel by viewModel<IntegrationsWebViewModel>()
    private val args: IntegrationsWebViewFragmentArgs by navArgs()

    lateinit var binding: FragmentWebViewIntegrationsBinding

    /**
     * Back steps through the page's own history first and leaves the screen only when the WebView
     * has nowhere to go back to.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                requireActivity().runOnUiThread { findNavController().popBackStack() }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebViewIntegrationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.settings.run {
            loadsImagesAutomatically = true
            domStorageEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            // Together with clearCache(true) below, this makes every load fetch fresh content
            // instead of a stored copy.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        binding.webView.run {
            clearCache(true)
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        }

        binding.closeButton.isVisible = true
        // Stays invisible until IntegrationsWebViewClient reveals it 2000 ms after a page
        // finishes, so the user does not see a half-rendered page.
        binding.webView.isInvisible = true

        viewModel.getExternalAppConfiguration(
            args.appCode,
            args.flow,
            args.bookingUid
        )

        viewModel.primaryEvent.observe(viewLifecycleOwner) { handlePrimaryEvent(it) }
        viewModel.secondaryEvent.observe(viewLifecycleOwner) { handleSecondaryEvent(it) }
        // LiveData replays its last value to a new view, so a recreated view reloads the web app
        // with a fresh client and bridge.
        viewModel.dataLiveData.observe(viewLifecycleOwner) { if(it!= null) loadWebView(it) }

        // Routing the close button through the activity's back press sends it to
        // onBackPressedCallback, so close also steps back through web history before leaving.
        binding.closeButton.setOnClickListener { requireActivity().onBackPressed() }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun loadWebView(data: ExternalAppConfiguration) {
        val jsonData = TypeCastingHelper.toJson(data)
        // Stores the configuration in the web app's localStorage before its scripts run
        val script =
            " javascript:(() => {const newData = {...$jsonData, metaData: {}}; localStorage.setItem('${GlobalConstants.INTEGRATIONS_CONFIGURATIONS_KEY}', JSON.stringify(newData));})();"

        binding.run {
            webView.webViewClient = IntegrationsWebViewClient(this@IntegrationsWebViewFragment, script)
            webView.webChromeClient = WebChromeClient()
            // Exposes the bridge to page scripts as window.Android; only its @JavascriptInterface
            // methods can be called from JavaScript.
            webView.addJavascriptInterface(WebAppBridge(this@IntegrationsWebViewFragment, JSONObject()), "Android")
            webView.loadUrl(data.appUrl)
        }
    }

    /**
     * The progress dialog is shown while the configuration loads and hidden when loading succeeds
     * or fails; other events are ignored.
     */
    private fun handlePrimaryEvent(eventData: EventData?) {
        eventData?.let {
            when (it.event) {
                IntegrationsEvent.DataLoading -> showProgressDialog()
                IntegrationsEvent.DataLoadingFailed -> hideProgressDialog()
                IntegrationsEvent.DataLoadingSuccessful -> hideProgressDialog()
                else -> Unit
            }
        }
    }

    private fun handleSecondaryEvent(eventData: EventData?) {

    }
}
