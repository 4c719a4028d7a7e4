/*
 * Shows an external payment page in a WebView and moves on to the order placed screen, either when
 * the page starts loading a URL that contains the success redirection URL or when the user presses
 * back. Both paths only post NavDirections to viewModel.messageEvent, and a single observer does
 * the navigation, so it happens in one place. Errors from errorEvent appear as a dialog. The
 * progress bar follows both the view model's progress and page loading.
 */
package get.dukan.grocerydelivery.app.presentation.view.payment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper

import get.dukan.grocerydelivery.app.databinding.FragmentPaymentBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress.DispatchingThunk

class PaymentFragment : BaseFragment() {
    val viewModel: PaymentViewModel by viewModel()
    /**
     * Arguments are read lazily on first access. A fragment with no arguments bundle throws
     * IllegalStateException at that point.
     */
    val args: PaymentFragmentArgs by NavArgsLazy(PaymentFragmentArgs::class) { arguments ?: throw IllegalStateException("Fragment $this has null arguments") }
    lateinit var binding: FragmentPaymentBinding
    /**
     * The callback is enabled from the start, so back never pops the payment page. It goes to the
     * order placed screen with the same order and trial flag as a successful redirect.
     */
    val callback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.messageEvent.setValue(
                    PaymentFragmentDirections.ActionPaymentFragmentToOrderPlacedFragment(
                        order = args.order,
                        isClaimingUnlimitedFreeTrial = args.isClaimingUnlimitedFreeTrial,
                    ),
                )
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            Observer<Any> {
                try {
                    // Building the dialog is wrapped in try, so a failure such as requireContext
                    // throwing on a detached fragment is logged instead of crashing. OK runs
                    // DispatchingThunk branch 6.
                    DialogBuilder.showDialog(
                        requireContext(),
                        false,
                        message = (it as Throwable).message.orEmpty(),
                        onOk = DispatchingThunk(6, it, this) as () -> Unit,
                    )?.show()
                } catch (ede: Exception) {
                    Timber.e(ede)
                }
            },
        )
        viewModel.getProgress().observe(
            viewLifecycleOwner,
            Observer { progress ->
                if (progress != null) {
                    // Null progress values are ignored, and the bar keeps its current visibility.
                    when (progress) {
                        IBaseViewModel.Progress.PROCESSING -> binding.progressBar.visibility = View.VISIBLE
                        IBaseViewModel.Progress.IDLE -> binding.progressBar.visibility = View.GONE
                    }
                }
            },
        )
        binding.paymentWebView.loadUrl(args.paymentLink)
        binding.paymentWebView.settings.javaScriptEnabled = true
        viewModel.messageEvent.observe(
            viewLifecycleOwner,
            Observer { navDirection ->
                try {
                    // Exceptions from navigate are logged rather than rethrown, for example when a
                    // later redirect or back press arrives after the screen has already moved on.
                    findNavController().navigate(navDirection as NavDirections)
                } catch (ede: Exception) {
                    Timber.e(ede)
                }
            },
        )
        binding.paymentWebView.webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(
                    paymentWebView: WebView?,
                    url: String?,
                ) {
                    super.onPageFinished(paymentWebView, url)
                    // The bar is hidden when the page finishes, whatever the view model's progress
                    // says.
                    binding.progressBar.visibility = View.GONE
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?,
                ) {
                    super.onPageStarted(view, url, favicon)
                    if (!url.isNullOrBlank()) {
                        // contains is a substring test, so a redirect to the success URL with
                        // extra query parameters still matches. A null successRedirectionUrl turns
                        // the check off.
                        val payResponse = url.trim()
                        // The payment page redirected to the success URL: move on to the placed order.
                        if (args.successRedirectionUrl != null && payResponse.contains(args.successRedirectionUrl!!)) {
                            viewModel.messageEvent.setValue(
                                PaymentFragmentDirections.ActionPaymentFragmentToOrderPlacedFragment(
                                    order = args.order,
                                    isClaimingUnlimitedFreeTrial = args.isClaimingUnlimitedFreeTrial,
                                ),
                            )
                        }
                    }
                }
            }
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a reused fragment instance does not stack copies of the field.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
