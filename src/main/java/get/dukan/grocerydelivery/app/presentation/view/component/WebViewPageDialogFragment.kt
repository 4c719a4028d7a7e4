/*
 * A dialog that loads the URL from its navigation argument into a WebView and offers a close
 * button that dismisses it. onViewCreated binds the layout first, because both setup methods read
 * the lateinit binding. The progress indicator stays visible until the WebViewClient reports that
 * a page has finished loading.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.navigation.fragment.navArgs

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentUnlimitedSupportPageDialogBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment

class WebViewPageDialogFragment : BaseDialogFragment(R.layout.fragment_unlimited_support_page_dialog, true, false) {

    private lateinit var binding: FragmentUnlimitedSupportPageDialogBinding
    private val args by navArgs<WebViewPageDialogFragmentArgs>()

    private fun setupListeners() {
        binding.closeImage.setOnClickListener {
            dismiss()
        }
    }

    private fun setupUI() {
        val link = args.link
        binding.webView.apply {
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                // An HTTPS page loaded here will not fetch HTTP subresources.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            loadUrl(link)
        }

        // The client is assigned after loadUrl has been called. onPageFinished also runs for every
        // later page the user navigates to, and each time it hides the indicator again.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressIndicator.hide()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentUnlimitedSupportPageDialogBinding.bind(view)
        setupUI()
        setupListeners()
    }
}
