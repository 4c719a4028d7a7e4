/*
 * Handles values posted by the phone-number view model, and the constructor index decides which
 * type the value is cast to. The types are a validation result, a chosen country, navigation
 * directions, or a throwable. A valid result is combined with the stored OTP channel and the two
 * text fields to call requestOtp, while an invalid one shows a dialog with the validation message.
 * The country branch fills in the code field that the validation branch later reads. A value of
 * the wrong type for the index throws ClassCastException at the cast.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.phoneScreen

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.loadImage
import get.dukan.grocerydelivery.app.domain.model.country.Country
import get.dukan.grocerydelivery.app.domain.model.validation.ValidationModel
import timber.log.Timber

// index picks the handled value: 0 validation result, 1 selected country, 2 navigation, otherwise an error
class PhoneNumberObserver(private val fragment: PhoneNumberFragment, private val index: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val model = value as ValidationModel
                when (model.isValid) {
                    false -> {
                        DialogBuilder.showDialog(fragment.requireContext(), message = fragment.getString(model.validationMessageResourceId))
                            ?.show()
                    }
                    true -> {
                        // If no channel was stored, resultEvent.value is null and no OTP request
                        // is made.
                        fragment.getViewModel().resultEvent.value?.let {
                            val countryCode = fragment.binding.countryCodeText.text.toString()
                            val phoneNumber = fragment.binding.phoneNumberText.text.toString()
                            fragment.getViewModel().requestOtp(phoneNumber, countryCode, it as String)
                        }
                    }
                }
            }
            1 -> {
                val country = value as Country
                fragment.binding.countryCodeText.setText(country.phoneCode)
                fragment.binding.flagImage.loadImage(
                    country.flagUrl, null, null
                )
            }
            2 -> {
                val directions = value as NavDirections
                (try {
                    // Navigation failures are logged and not rethrown, so a repeated or invalid
                    // action from the current destination does not crash the screen.
                    fragment.findNavController().navigate(directions = directions)
                } catch (e: Exception) {
                    Timber.e(e)
                })
            }
            else -> {
                val throwable = value as Throwable
                // The second argument is true only when the error is not a network error. A null
                // message becomes an empty string, and pressing OK passes the throwable on to
                // ErrorBehaviorHelper.handle.
                DialogBuilder.showDialog(
                    fragment.requireContext(), !ErrorBehaviorHelper.isNetworkError(throwable),
                    message = throwable.message.orEmpty(), onOk = {
                        ErrorBehaviorHelper.handle(throwable, fragment)
                    })?.show()
            }
        }
    }

}
