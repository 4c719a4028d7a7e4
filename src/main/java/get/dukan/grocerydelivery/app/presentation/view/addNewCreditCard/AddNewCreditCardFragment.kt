/*
 * Fragment that shows a card entry form inside a WebView. It binds its views by hand, then reads
 * the session id, country code and script URL from the activity's intent. It exposes them with
 * localised labels to the page through MfDataProvider, and registers
 * MfAddNewCreditCardCallbackProvider so the page's callbacks can reach this fragment. Both
 * JavaScript interfaces are added before the local asset page loads.
 */
package get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.presentation.task.EmptyClickListener
import app.presentation.click.ViewClickDispatcher
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentAddNewCreditCardBinding
import get.dukan.grocerydelivery.app.databinding.ToolBarAppBinding
import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.mfUtil.MfAddNewCreditCardCallbackProvider
import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.mfUtil.MfDataProvider
import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.mfUtil.OnAddNewMFCreditCardListener
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment

class AddNewCreditCardFragment : BaseFragment() {

    lateinit var binding: FragmentAddNewCreditCardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        val view = inflater.inflate(R.layout.fragment_add_new_credit_card, container, false)
        // Tracks which child view is being looked up, for the error message below
        var missingId = R.id.click_blocking_view
        val clickBlockingView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.click_blocking_view)
        if (clickBlockingView != null) {
            // Each nested lookup first records the next ID, so a failure reports exactly the view
            // that was not found.
            missingId = R.id.credit_card_web_view
            val creditCardWebView = ViewBindings.findChildViewById<WebView>(view, R.id.credit_card_web_view)
            if (creditCardWebView != null) {
                missingId = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                if (progressBar != null) {
                    missingId = R.id.toolbar
                    val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                    if (toolbarView != null) {
                        // The toolbar view gets its own binding, which exposes the title and
                        // backImage used in onViewCreated.
                        val toolbar = ToolBarAppBinding.bind(toolbarView)
                        val root = view as CoordinatorLayout
                        binding = FragmentAddNewCreditCardBinding(
                            root,
                            clickBlockingView,
                            creditCardWebView,
                            progressBar,
                            toolbar
                        )
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the recorded ID into a readable
        // name such as package:id/progress_bar.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title.text = getString(R.string.add_credit_debit_card)
        // Each extra may be null when the launching intent lacks it; the id and country code fall
        // back to empty strings below, while the URL is passed as is.
        val mfSessionId = requireActivity().intent.getStringExtra("MF_SESSION_ID")
        val mfCountryCode = requireActivity().intent.getStringExtra("MF_COUNTRY_CODE")
        val sessionUrl = requireActivity().intent.getStringExtra("SESSION_SCRIPT_URL")
        binding.creditCardWebView.settings.apply {
            // The asset page relies on scripts to call the interfaces registered below, so
            // JavaScript must be on.
            javaScriptEnabled = true
        }
        binding.creditCardWebView.addJavascriptInterface(
            MfDataProvider(
                mfSessionId ?: "",
                mfCountryCode ?: "",
                getString(R.string.credit_card_name_on_card),
                getString(R.string.credit_card_number),
                getString(R.string.credit_card_expiry_date),
                getString(R.string.save_changes),
                getString(R.string.credit_card_layout_direction),
                sessionUrl
            ), "MFDataProvider"
        )
        binding.creditCardWebView.addJavascriptInterface(MfAddNewCreditCardCallbackProvider().apply {
            listener = FragmentListener(this@AddNewCreditCardFragment)
        }, "MfAddNewCreditCardCallbackProvider")
        // Objects added with addJavascriptInterface become visible to page scripts only after the
        // next load, so this load must come after both registrations.
        binding.creditCardWebView.loadUrl("file:///android_asset/mf_credit_card_view.html")
        binding.toolbar.backImage.setOnClickListener(ViewClickDispatcher(this, 1))
        // Consumes clicks so they don't reach the views underneath
        binding.clickBlockingView.setOnClickListener(EmptyClickListener())
    }

    /**
     * Holds the fragment for MfAddNewCreditCardCallbackProvider; the interface it implements
     * declares no members, so the fragment reference is all it supplies.
     */
    class FragmentListener(
        val fragment: AddNewCreditCardFragment,
    ) : OnAddNewMFCreditCardListener
}
