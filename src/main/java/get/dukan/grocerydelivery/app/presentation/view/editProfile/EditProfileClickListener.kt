/*
 * Handles the three clickable controls of the edit-profile screen, with kind choosing the
 * behaviour. Kind 0 validates the form and saves it, kind 1 navigates back, and any other value
 * starts the authentication activity through the fragment's result launcher. Validation failures
 * go to the view model's toastEvent, and a finished save goes to saveSuccessEvent, and the
 * fragment observes both.
 */
package get.dukan.grocerydelivery.app.presentation.view.editProfile

import android.content.Intent
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.LangHelper
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.validation.ValidationModel
import get.dukan.grocerydelivery.app.presentation.view.auth.AuthenticationActivity
import kotlinx.coroutines.launch

class EditProfileClickListener (private val fragment: EditProfileFragment, private val kind:Int=0) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind){
            0->{
                val firstName = fragment.binding.firstNameET.text.toString()
                val lastName =  fragment.binding.lastNameET.text.toString()
                val email =  fragment.binding.emailET.text.toString()
                val viewModel = fragment.viewModel
                viewModel.apply {
                    when {
                        // Checks run in order and only the first failure is posted: an empty first
                        // name together with a malformed email shows only the first-name message.
                        firstName.isEmpty() -> {
                            toastEvent.value = ValidationModel(false, R.string.first_name_validation)
                        }
                        lastName.isEmpty() -> {
                            toastEvent.value = ValidationModel(false, R.string.last_name_validation)
                        }
                        email.isEmpty() -> {
                            toastEvent.value = ValidationModel(false, R.string.empty_email_validation)
                        }
                        // Reached only with a non-empty email, so this branch rejects text the
                        // platform EMAIL_ADDRESS pattern does not match, such as "abc" with no
                        // at-sign.
                        TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches() ->{

                            toastEvent.value = ValidationModel(false, R.string.email_validation)
                        }
                        else -> {
                            // Runs on the IO dispatcher with exceptionHandler attached; if
                            // editProfileUseCase throws, the success post and hideProcessing below
                            // are skipped.
                            viewModelScope.launch(coroutineContextProvider.ioDispatcher +exceptionHandler) {
                                showProcessing()
                                editProfileUseCase(firstName, lastName, email, LangHelper.getLanguageCode())
                                // postValue is used instead of value because this coroutine runs
                                // off the main thread.
                                saveSuccessEvent.postValue(true)
                                hideProcessing()
                            }
                        }
                    }
                }
            }
            1->{
                fragment.findNavController().navigateUp()
            }
            else->{
                // The activity's result comes back to the EditProfileLoginResultCallback that the
                // fragment registered with this launcher.
                fragment.authResultLauncher.launch(
                    Intent(
                        fragment.requireContext(),
                        AuthenticationActivity::class.java
                    )
                )
            }
        }
    }

}
