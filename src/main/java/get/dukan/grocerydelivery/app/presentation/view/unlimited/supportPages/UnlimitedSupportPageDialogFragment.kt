/*
 * Loads a page from the required link argument into a WebView inside a dialog. A progress
 * indicator stays visible until the client reports a finished page. The close icon dismisses the
 * dialog. The binding is set at the start of onViewCreated, before anything uses it.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.supportPages

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.NavArgsLazy
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentUnlimitedSupportPageDialogBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment

class UnlimitedSupportPageDialogFragment :
    BaseDialogFragment(R.layout.fragment_unlimited_support_page_dialog, true, false) {

    lateinit var binding: FragmentUnlimitedSupportPageDialogBinding

    /**
     * Parsed from the arguments on first access to value. It throws IllegalStateException when the
     * fragment has no arguments, and fromBundle throws when link is absent or null.
     */
    val navArgsLazy = NavArgsLazy(UnlimitedSupportPageDialogFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentUnlimitedSupportPageDialogBinding.bind(view)

        val link = navArgsLazy.value.link

        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // The link is loaded exactly as passed, with no check of its form.
        binding.webView.loadUrl(link)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs after every finished page load, so the indicator is hidden once the first
                // load completes and later calls change nothing.
                binding.progressIndicator.hide()
            }
        }

        binding.closeImage.setOnClickListener {
            dismiss()
        }
    }
}
