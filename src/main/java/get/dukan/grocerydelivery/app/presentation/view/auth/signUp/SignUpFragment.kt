/*
 * Runs the sign-up screen. onCreateView inflates the layout, checks each required view in turn and
 * builds the binding. onViewCreated connects the view model's message, error, toast and
 * registrationResult events to SignUpFragmentCallback by index, the back and next buttons to
 * SignUpClickListener, and two phrases of the consent text to clickable links. Each link posts
 * web-view directions on messageEvent instead of navigating directly. binding is lateinit, so it
 * must not be read before onCreateView has returned.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.signUp

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.dallevik.core.util.LangHelper
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentSignUpBinding
import get.dukan.grocerydelivery.app.databinding.ToolBarAppBinding
import get.dukan.grocerydelivery.app.domain.model.general.SupportPage
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpFragment : BaseFragment() {
    val viewModel: SignUpViewModel by viewModel()
    /**
     * The navArgs delegate builds SignUpFragmentArgs from the fragment's arguments bundle on first
     * access, so a missing argument fails there and not at creation.
     */
    val navArgs: SignUpFragmentArgs by navArgs()
    lateinit var binding: FragmentSignUpBinding
    /**
     * The property viewModel already produces a JVM getter named getViewModel, so this function
     * needs its own JVM name to avoid a signature clash.
     */
    @JvmName("signUpViewModel")
    fun getViewModel(): SignUpViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val root = inflater.inflate(R.layout.fragment_sign_up, container, false)
        // Look up every required view; the first missing one is reported by its resource name
        var id = R.id.descriptionTV
        if (ViewBindings.findChildViewById<TextView>(root, id) != null) {
            id = R.id.emailET
            val emailET = ViewBindings.findChildViewById<EditText>(root, id)
            if (emailET != null) {
                id = R.id.emailTitle
                if (ViewBindings.findChildViewById<TextView>(root, id) != null) {
                    id = R.id.firstNameET
                    val firstNameET = ViewBindings.findChildViewById<EditText>(root, id)
                    if (firstNameET != null) {
                        id = R.id.firstNameTitle
                        if (ViewBindings.findChildViewById<TextView>(root, id) != null) {
                            id = R.id.guideline
                            if (ViewBindings.findChildViewById<Guideline>(root, id) != null) {
                                id = R.id.lastNameET
                                val lastNameET = ViewBindings.findChildViewById<EditText>(root, id)
                                if (lastNameET != null) {
                                    id = R.id.lastNameTitle
                                    if (ViewBindings.findChildViewById<TextView>(root, id) != null) {
                                        id = R.id.nextBtn
                                        val nextBtn = ViewBindings.findChildViewById<CustomButtonView>(root, id)
                                        if (nextBtn != null) {
                                            id = R.id.termsConditionsTV
                                            val termsConditionsTV = ViewBindings.findChildViewById<TextView>(root, id)
                                            if (termsConditionsTV != null) {
                                                id = R.id.titleTV
                                                if (ViewBindings.findChildViewById<TextView>(root, id) != null) {
                                                    id = R.id.toolbar
                                                    val toolbar = ViewBindings.findChildViewById<View>(root, id)
                                                    if (toolbar != null) {
                                                        // The included toolbar is bound here, but only as a
                                                        // check; the binding created later covers it again.
                                                        val toolbarBinding = ToolBarAppBinding.bind(toolbar)
                                                        id = R.id.validationTV
                                                        if (ViewBindings.findChildViewById<TextView>(root, id) != null) {
                                                            // This cast throws ClassCastException if the layout
                                                            // root is not a CoordinatorLayout.
                                                            root as CoordinatorLayout
                                                            binding = FragmentSignUpBinding.bind(root)
                                                            return binding.root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if emailET is absent, id still equals R.id.emailET and the message names
        // that resource.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(getViewModel())
        // The numbers 1, 2, 0 and 3 choose the branch inside SignUpFragmentCallback for each
        // event; viewLifecycleOwner stops delivery once the view is destroyed.
        getViewModel().messageEvent.observe(viewLifecycleOwner, Observer(SignUpFragmentCallback(this, 1)))
        getViewModel().errorEvent.observe(viewLifecycleOwner, Observer(SignUpFragmentCallback(this, 2)))
        getViewModel().toastEvent.observe(viewLifecycleOwner, Observer(SignUpFragmentCallback(this, 0)))
        binding.toolbar.title.text = (getString(R.string.sign_up))
        binding.toolbar.backImage.setOnClickListener(SignUpClickListener(this, 0))

        // Initialize a new SpannableString
        val text = getString(R.string.sign_up_privacy_policy_confirmation_message)
        val spannableString = SpannableString(text)

        // Initialize a TermsOfUse clickable span to display terms of use content
        val termsOfUseSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val model: BaseViewModel<*> = getViewModel()
                // The page address ends with the current language code, so the server returns the
                // text in the app's language.
                val url = "https://api.app.example/customer/v1/support-pages/kw/terms-and-conditions?purpose=general&lang=" +
                    LangHelper.getLanguageCode()
                // slug and title use the same string resource.
                val name = getString(R.string.terms_conditions)
                val title = getString(R.string.terms_conditions)
                val page = SupportPage(link = url, slug = name, title = title)
                model.messageEvent.setValue(SignUpFragmentDirections.ActionSignUpFragmentToWebViewFragment2(page))
            }

            override fun updateDrawState(tp: TextPaint) {
                super.updateDrawState(tp)
                // The colour and fake bold are set after super so that they replace the default
                // link styling.
                tp.color = ContextCompat.getColor(requireContext(), R.color.text_neutral_40)
                tp.isFakeBoldText = true
            }
        }

        // Initialize a PrivacyPolicy clickable span to display privacy policy content
        val privacySpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val model: BaseViewModel<*> = getViewModel()
                // Built the same way as the terms link, but for the privacy page.
                val url = "https://api.app.example/customer/v1/support-pages/kw/privacy?purpose=general&lang=" +
                    LangHelper.getLanguageCode()
                // The same resource is later searched for in the consent text, so the link label
                // and page title always match.
                val name = getString(R.string.privacy_statement)
                val title = getString(R.string.privacy_statement)
                val page = SupportPage(link = url, slug = name, title = title)
                model.messageEvent.setValue(SignUpFragmentDirections.ActionSignUpFragmentToWebViewFragment2(page))
            }

            override fun updateDrawState(tp: TextPaint) {
                super.updateDrawState(tp)
                tp.color = ContextCompat.getColor(requireContext(), R.color.text_neutral_40)
                tp.isFakeBoldText = true
            }
        }


        // Set the span between certain text pattern
        val termsOfUse = getString(R.string.terms_of_use)
        // indexOf returns -1 if a translation lacks the phrase. The start would then be -1 and
        // setSpan would throw IndexOutOfBoundsException. For example, "Terms of Use" found at
        // index 15 gives a span from 15 to 27.
        spannableString.setSpan(
            termsOfUseSpan,
            text.indexOf(termsOfUse),
            text.indexOf(termsOfUse) + termsOfUse.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val privacyStatement = getString(R.string.privacy_statement)
        spannableString.setSpan(
            privacySpan,
            text.indexOf(privacyStatement),
            text.indexOf(privacyStatement) + privacyStatement.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.termsConditionsTV.text = spannableString
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan onClick
        // handlers.
        binding.termsConditionsTV.movementMethod = LinkMovementMethod.getInstance()
        binding.nextBtn.setOnClickListener(SignUpClickListener(this, 1))
        // Registration results are handled by branch 3 of the same callback class.
        getViewModel().registrationResult.observe(viewLifecycleOwner, Observer(SignUpFragmentCallback(this, 3)))
    }
}
