/*
 * Reacts to sign-up screen events that arrive as untyped payloads. Each instance handles one kind
 * of event and casts the payload to match, so a payload of another type throws ClassCastException.
 * A valid ValidationModel starts a registration built from the form fields, the navigation args
 * and a fresh device id. The success branch asks home and account to refresh and updates the chat
 * profile. It then returns RESULT_OK and finishes the activity.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.signUp

import android.app.Activity
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.LangHelper
import get.dukan.grocerydelivery.app.domain.model.validation.ValidationModel
import get.dukan.grocerydelivery.app.presentation.util.FreshChatHelper
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack
import java.util.UUID

/**
 * Shared callback for the sign-up screen; [caseIndex] selects the handled event:
 * 0 = validation result, 1 = navigation, 2 = error, otherwise = successful registration.
 */
class SignUpFragmentCallback(
  private val fragment: SignUpFragment,
  private val caseIndex: Int,
) :
 (Any?) -> Unit {
  /**
   * Shows the validation message when the result is invalid. Otherwise it reads the form fields
   * again at this point, so register receives whatever text is in the fields when the result
   * arrives.
   */
  private fun execute(res: Any?) {
    val validation = res as ValidationModel
    if (!validation.isValid)
      DialogBuilder.showDialog(
        fragment.requireContext(),
        false,
        message = fragment.getString(validation.validationMessageResourceId)
      )
        ?.show()
    else {
      val firstName =
        fragment
          .binding
          .firstNameET.text
          .toString()
      val lastName =
        fragment
          .binding
          .lastNameET.text
          .toString()
      val email =
        fragment
          .binding
          .emailET.text
          .toString()

      val phoneNumber = fragment
        .navArgs
        .phoneNumber
      val phoneCountryCode = fragment
        .navArgs
        .countyCode
      val viewModel = fragment.viewModel
      // A new random UUID is made on each registration attempt, so repeated attempts send
      // different device ids.
      val deviceId = UUID.randomUUID().toString()
      val languageCode = LangHelper.getLanguageCode()
      viewModel.register(
      firstName = firstName, lastName = lastName, email = email, phoneNumber = phoneNumber, phoneCountryCode = phoneCountryCode, deviceId = deviceId, languageCode = languageCode)
    }
  }

  override fun invoke(payload: Any?) {
    when (caseIndex) {
      0 ->{
        execute(payload)
      }
      1 ->{
        // Exceptions from navigate are swallowed, for example when the current destination has no
        // such action, and the screen stays where it is.
        val directions = payload as NavDirections
        try {
          fragment.findNavController().navigate(directions)
        } catch (e: Exception) {
          // navigation failures are ignored
        }
      }
      2 ->{
        val throwable = payload as Throwable
        val context = fragment.requireContext()
        val message = throwable.message
        // The second argument is the negation of isCritical, and pressing OK finishes the activity
        // only for critical throwables. A null message is shown as empty text.
        DialogBuilder.showDialog(
          context,
          !ErrorBehaviorHelper.isCritical(throwable),
          message = message.orEmpty(),
          onOk = {
            if (ErrorBehaviorHelper.isCritical(throwable)) {
              fragment.requireActivity().finish()
            }
          }
        )
          ?.show()
      }
      else ->{
        fragment.postEventAndNavigateBack("", "REFRESH_HOME_CHANNEL", false)
        fragment.postEventAndNavigateBack("", "REFRESH_ACCOUNT_CHANNEL", false)
        // The user is read from the interactor after registration, so the chat profile reflects
        // the newly registered account.
        FreshChatHelper.updateUserProfile(
          fragment.requireActivity().applicationContext,
          fragment.viewModel.interactor.getUser()
        )
        // The flag is written into the activity's own launching intent, and that same intent is
        // returned as the result, so the caller sees it.
        val intent = fragment.requireActivity().intent
        intent.putExtra("IS_LOGGED_IN_SUCCESSFULLY", true)
        // The default is true, so the addresses sheet is requested unless the launcher set this
        // extra to false.
        if (intent.getBooleanExtra("SHOULD_NOTIFY_ADDRESS_SHEET_AFTER_LOGIN", true)) {
          fragment.postEventAndNavigateBack("", "SHOW_ADDRESSES_SHEET", false)
        }
        // setResult is called before finish so that the result reaches the caller.
        fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
        fragment.requireActivity().finish()
      }
    }
  }
}
