/*
 * Drives the phone-number entry screen. The user picks a country, types a number and taps
 * continue; the view model validates the number, and a valid result starts an SMS one-time-code
 * request whose success navigates on through the directions it posts. The resend buttons request
 * the code again over SMS or WhatsApp. While registered, the fragment listens on an NYBus channel
 * for too-many-requests events. On each one it records the lockout start in the preferences the
 * view model also reads, then shows a countdown dialog.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.phoneScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentPhoneNumberBinding
import get.dukan.grocerydelivery.app.domain.model.country.Country
import get.dukan.grocerydelivery.app.domain.model.validation.ValidationModel
import get.dukan.grocerydelivery.app.presentation.util.observeSavedStateValue
import get.dukan.grocerydelivery.app.presentation.view.auth.countdown.CountDownDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneNumberFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPhoneNumberBinding

    private val viewModel: PhoneNumberViewModel by viewModel()

    @JvmName("phoneNumberViewModel")
    fun getViewModel(): PhoneNumberViewModel = viewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentPhoneNumberBinding.inflate(layoutInflater, container, false)
            .also { binding = it }.root
    }

    override fun onDestroy() {
        NYBus.get().unregister(this, TOO_MANY_REQUESTS_CHANNEL)
        super.onDestroy()
    }

    @Subscribe(channelId = [TOO_MANY_REQUESTS_CHANNEL])
    fun onOtpTooManyRequests(htmlBody: String) {
        val currentTimeMillis = System.currentTimeMillis()
        val requestPreferences = viewModel.requestOtpUseCase.preferencesDataSource
        // The first lockout time is kept. With a stored time T, an event at T+30 min leaves T in
        // place, so the countdown carries on; an event at T+61 min is past HOUR (3,600,000 ms) and
        // stores the new time.
        val lastErrorTimestamp = requestPreferences.getOtpTooManyRequestsErrorTimestamp(0L)
        // Only start a new lockout period when none is stored or the previous one has expired
        if (!requestPreferences.contains(PhoneNumberViewModel.OTP_TOO_MANY_REQUESTS_ERROR_TIMESTAMP) ||
            currentTimeMillis - lastErrorTimestamp >= PhoneNumberViewModel.HOUR
        ) {
            viewModel.saveOTPTimeStampUseCase.preferencesDataSource.setLong(
                PhoneNumberViewModel.OTP_TOO_MANY_REQUESTS_ERROR_TIMESTAMP,
                currentTimeMillis
            )
        }
        // Once the activity's state is saved no dialog can be shown; the stored lockout brings the
        // countdown up on the next request.
        if (requireActivity().supportFragmentManager.isStateSaved) return
        val countDownDialog = CountDownDialogFragment()
        // Reads back the lockout start that was just stored or kept, so the dialog counts down
        // from that time rather than from this event.
        val timestamp =
            viewModel.getOTPTimeStampUseCase.preferencesDataSource.getOtpTooManyRequestsErrorTimestamp(System.currentTimeMillis())
        countDownDialog.arguments = Bundle().apply {
            putLong("timestamp", timestamp)
        }
        // Any countdown dialog already showing under the same tag is removed in the same
        // transaction, so repeated events leave only one. show() commits the transaction, and the
        // back-stack entry lets Back dismiss the dialog.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        val previousDialog = requireActivity().supportFragmentManager.findFragmentByTag(COUNT_DOWN_DIALOG_TAG)
        if (previousDialog != null) {
            transaction.remove(previousDialog)
        }
        transaction.addToBackStack(null)
        countDownDialog.show(transaction, COUNT_DOWN_DIALOG_TAG)
    }

    override fun onStart() {
        super.onStart()
        // Subscribes onOtpTooManyRequests to the channel from here until onDestroy unregisters it.
        NYBus.get().register(this, TOO_MANY_REQUESTS_CHANNEL)
    }


    /**
     * Reads the number and country code text at call time and passes them, with the channel
     * string, to the view model's request.
     */
    private fun requestOtp(channel: String) {
        viewModel.requestOtp(
            binding.phoneNumberET.text.toString(),
            binding.countryCodeTV.text.toString(),
            channel
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindLoading(viewModel)

        // Sets the code label to the phone code of the Country stored under "selected_country" by
        // the country screen, which opens when the country container is tapped.
        observeSavedStateValue("selected_country") { country ->
            binding.countryCodeTV.text = (country as Country).phoneCode
        }

        viewModel.run {

            // The view model posts NavDirections here, such as the OTP-screen action built after a
            // successful request.
            messageEvent.observe(viewLifecycleOwner) {
                findNavController().navigate(it as NavDirections)
            }

            errorEvent.observe(viewLifecycleOwner) {
                Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
            }

            // Carries the ValidationModel from validatePhoneNumber. A valid number goes straight
            // into an SMS code request, and an invalid one shows its message as the field error.
            toastEvent.observe(viewLifecycleOwner) {
                val validation = it as ValidationModel
                if (validation.isValid) {
                    requestOtp(OTP_CHANNEL_SMS)
                } else {
                    binding.phoneNumberET.error = getString(validation.validationMessageResourceId)
                }
            }

        }

        binding.resendViaSmsButton.setOnClickListener {
            requestOtp(OTP_CHANNEL_SMS)
        }

        binding.resendViaWhatsappButton.setOnClickListener {
            requestOtp(OTP_CHANNEL_WHATSAPP)
        }

        binding.continueBtn.setOnClickListener {
            viewModel.validatePhoneNumber(binding.phoneNumberET.text.toString())
        }

        binding.countryContentContainer.setOnClickListener {
            findNavController().navigate(R.id.action_phoneNumberFragment_to_countryFragment)
        }

        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (isOpen) {
                        // Posted so the scroll runs after the layout has resized for the keyboard,
                        // keeping the bottom of the form visible.
                        binding.root.post { binding.root.fullScroll(View.FOCUS_DOWN) }
                    }
                }
            }
        )
    }

    companion object {
        private const val TOO_MANY_REQUESTS_CHANNEL = "TOO_MANY_REQUESTS_CHANNEL"
        private const val COUNT_DOWN_DIALOG_TAG = "CountDownDialogFragment"
        /**
         * These channel names are sent unchanged with the OTP request.
         */
        private const val OTP_CHANNEL_SMS = "sms"
        private const val OTP_CHANNEL_WHATSAPP = "whatsapp"
    }

}
