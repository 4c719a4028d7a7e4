/*
 * Shows the code-entry step of phone verification: onCreateView inflates and binds the layout,
 * then onViewCreated connects view-model streams and view listeners to it. A finished code goes
 * through onOtpCompleted to the view model, together with the verification id taken from the
 * navigation args. View-model results come back through six observers and clicks arrive through
 * five listeners, and each handler is told apart by the integer it is built with. binding is
 * lateinit, so onCreateView must run before onViewCreated or any handler reads it.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.dallevik.core.util.hide
import com.dallevik.core.util.setupFragment
import com.mukesh.OtpView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentOtpBinding
import get.dukan.grocerydelivery.app.databinding.ToolBarAppBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView
import ir.zaldano.easycountdowntimer.CountDownInterface
import ir.zaldano.easycountdowntimer.EasyCountDownTextview
import org.koin.androidx.viewmodel.ext.android.viewModel

class OtpFragment : BaseFragment() {

    /**
     * Parsed lazily from the fragment arguments; it supplies the phone number for the title and
     * the verification id for checking the code.
     */
    val args: OtpFragmentArgs by navArgs()
    val viewModel: OtpViewModel by viewModel()
    lateinit var binding: FragmentOtpBinding

    /**
     * The OtpView calls this once every digit is entered; the code is paired with the id from the
     * previous screen so the view model can check it.
     */
    fun onOtpCompleted(otp: String) {
        viewModel.verifyOtp(args.phoneVerificationId, otp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_otp, container, false)

        // Every view of the layout is required; a missing one is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val easyCountDownTextview = ViewBindings.findChildViewById<EasyCountDownTextview>(root, R.id.easyCountDownTextview)
            ?: throw missingView(R.id.easyCountDownTextview)
        val nextBtn = ViewBindings.findChildViewById<CustomButtonView>(root, R.id.nextBtn)
            ?: throw missingView(R.id.nextBtn)
        val otpView = ViewBindings.findChildViewById<OtpView>(root, R.id.otpView)
            ?: throw missingView(R.id.otpView)
        val requestCodeInContainer = ViewBindings.findChildViewById<LinearLayout>(root, R.id.requestCodeInContainer)
            ?: throw missingView(R.id.requestCodeInContainer)
        val resendOtpContainer = ViewBindings.findChildViewById<LinearLayout>(root, R.id.resendOtpContainer)
            ?: throw missingView(R.id.resendOtpContainer)
        val resendOtpTV = ViewBindings.findChildViewById<TextView>(root, R.id.resendOtpTV)
            ?: throw missingView(R.id.resendOtpTV)
        val resendViaSmsButton = ViewBindings.findChildViewById<TextView>(root, R.id.resendViaSmsButton)
            ?: throw missingView(R.id.resendViaSmsButton)
        val resendViaWhatsappButton = ViewBindings.findChildViewById<TextView>(root, R.id.resendViaWhatsappButton)
            ?: throw missingView(R.id.resendViaWhatsappButton)
        val title = ViewBindings.findChildViewById<TextView>(root, R.id.titleTV)
            ?: throw missingView(R.id.titleTV)
        val toolbarBinding = ViewBindings.findChildViewById<View>(root, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)

        // Throws ClassCastException before binding if the layout's root is any other view type.
        root as CoordinatorLayout
        // Sets the lateinit binding that onViewCreated and the countdown callback read later.
        binding = FragmentOtpBinding.bind(root)

        setupFragment(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindLoading(viewModel)

        // The observers are tied to viewLifecycleOwner, so they stop with the view rather than
        // with the fragment, and a recreated view registers a fresh set.
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer(OtpResultHandler(this, 1)))
        viewModel.otpRequested.observe(viewLifecycleOwner, Observer(OtpResultHandler(this, 2)))
        viewModel.verificationFailed.observe(viewLifecycleOwner, Observer(OtpResultHandler(this, 0)))
        viewModel.verificationSucceeded.observe(viewLifecycleOwner, Observer(OtpResultHandler(this, 3)))
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(OtpResultHandler(this, 4)))
        viewModel.toastEvent.observe(viewLifecycleOwner, Observer(OtpResultHandler(this, 5)))

        binding.toolbar.title.text = getString(R.string.verification)
        // The string resource is a format pattern, and the phone number from the args fills its
        // placeholder.
        binding.titleTV.text = String.format(
            getString(R.string.enter_the_4_digit_code_sent_to_you_at),
            args.phoneNumber
        )

        // Each listener gets a different integer, which is the only thing that tells the five
        // click actions apart.
        binding.toolbar.backImage.setOnClickListener(OtpClickListener(this, 4))
        // The method reference hands the completed code string straight to onOtpCompleted.
        binding.otpView.setOtpCompletionListener(this::onOtpCompleted)
        binding.resendViaSmsButton.setOnClickListener(OtpClickListener(this, 0))
        binding.resendOtpTV.setOnClickListener(OtpClickListener(this, 1))
        binding.nextBtn.setOnClickListener(OtpClickListener(this, 2))
        binding.resendViaWhatsappButton.setOnClickListener(OtpClickListener(this, 3))

        // Ticks are ignored; only the end of the countdown changes what is on screen.
        binding.easyCountDownTextview.setOnTick(object : CountDownInterface {
            override fun onTick(milliSeconds: Long) {}
            override fun onFinish() {
                // When time runs out, the request-code area is hidden and the resend options are
                // shown.
                hide(binding.requestCodeInContainer)
                binding.resendOtpContainer.visibility = View.VISIBLE
            }
        })

    }

}
