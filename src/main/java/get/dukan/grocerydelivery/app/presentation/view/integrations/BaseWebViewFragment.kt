/*
 * Hosts a WebView-based integration screen. onViewCreated configures the WebView first, then lets
 * subclasses add data and listeners, and then wires up back handling. Both the back button and the
 * close button step back through the web history before leaving the screen. Page script talks to
 * the fragment through a bridge object that can close the screen, ask for customer data or config,
 * and toggle the close button.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebMessage
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import get.dukan.grocerydelivery.app.databinding.FragmentWebViewIntegrationsBinding
import get.dukan.grocerydelivery.app.domain.model.integrations.ExternalAppConfiguration
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment

abstract class BaseWebViewFragment : BaseFragment() {
    lateinit var binding: FragmentWebViewIntegrationsBinding

    @JvmField
    var externalConfig : ExternalAppConfiguration? = null

    // ---  Lifecycle ---
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated binding is stored in the lateinit property before the root is returned, so
        // onViewCreated and every setup helper can use it.
        val binding = FragmentWebViewIntegrationsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI runs before the subclass hooks, so setupData and setupListeners find the
        // settings, the clients and CoreInterface already installed.
        setupUI()
        setupData()
        setupListeners()
        // The close button goes through the activity's back handling, which reaches the callback
        // registered below, so it also walks back the web history before popping.
        binding.closeButton.setOnClickListener { requireActivity().onBackPressed() }
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    // --- Setup Helpers ---

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        // The callback is created enabled and nothing disables it, so it intercepts every back
        // press while the view exists. For example, after visiting two pages, the first press
        // returns to the first page and the next press pops the fragment.
        override fun handleOnBackPressed() {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                requireActivity().runOnUiThread { findNavController().popBackStack() }
            }
        }
    }

    open fun setupUI() {
        binding.webView.settings.apply {
            loadsImagesAutomatically = true
            domStorageEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            mediaPlaybackRequiresUserGesture = false
        }
        // Passing true also clears cached files on disk, which matches LOAD_NO_CACHE.
        binding.webView.clearCache(true)
        binding.webView.webViewClient = createWebViewClient()
        // If a subclass returns null, the WebView keeps its default chrome client.
        createWebChromeClient()?.let { binding.webView.webChromeClient = it }

        // JavaScript Interface
        val javascriptInterface = object {
            // The WebView calls bridge methods on a background thread, which is why every UI or
            // navigation action here is posted with runOnUiThread.
            @JavascriptInterface
            fun closeWebView() {
                requireActivity().runOnUiThread {
                    findNavController().popBackStack()
                }
            }
            @JavascriptInterface
            fun onUrlChangedFromJS(newUrl: String) {
                if (newUrl.contains("/exit")) {
                    requireActivity().runOnUiThread { findNavController().popBackStack() }
                }
            }
            @JavascriptInterface
            fun requestCustomerData() {
                // The subclass hook runs on the bridge thread. A null result posts nothing back to
                // the page.
                val data = getCustomerData()
                if (data != null) {
                    requireActivity().runOnUiThread(WebViewPostMessageRunnable(this@BaseWebViewFragment, data, 0))
                }
            }
            @JavascriptInterface
            fun requestCustomerConfig() {
                val config = getCustomerConfig()
                if (config != null) {
                    requireActivity().runOnUiThread(WebViewPostMessageRunnable(this@BaseWebViewFragment, config, 0))
                }
            }
            @JavascriptInterface
            fun updateCloseButtonVisibility(isVisible: Boolean) {
                requireActivity().runOnUiThread {
                    binding.closeButton.isVisible = isVisible
                }
            }
        }

        // Page script reaches the methods above through the global name CoreInterface.
        binding.webView.addJavascriptInterface(javascriptInterface, "CoreInterface")
    }


    // --- Public Abstracts ---
    abstract fun setupData()
    abstract fun setupListeners()

    /**
     * This and getCustomerConfig are called from the JavaScript bridge thread, not the main
     * thread. Returning null means nothing is sent to the page.
     */
    abstract fun getCustomerData(): String?
    abstract fun getCustomerConfig(): String?
    abstract fun createWebChromeClient(): WebChromeClient?
    abstract fun createWebViewClient(): WebViewClient
}
