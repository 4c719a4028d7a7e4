/*
 * Handles taps on the sign-up screen. Index 0 navigates back. Any other index checks the first
 * name, then the last name, then the email, and posts exactly one ValidationModel to the view
 * model's toastEvent. Only the first failing check is reported. A form that passes every check
 * posts a model carrying true and no message id, which is the kind of result
 * SignUpFragmentCallback's case 0 turns into a registration.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.signUp

import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.navigation.fragment.findNavController
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.validation.ValidationModel

class SignUpClickListener(
    private val fragment: SignUpFragment,
    private val caseIndex: Int,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                fragment.findNavController().navigateUp()
            }
            else->{
                val firstName = fragment.binding.firstNameET.text.toString()
                val lastName = fragment.binding.lastNameET.text.toString()
                val email = fragment.binding.emailET.text.toString()

                // A name fails if it is shorter than three characters, so "Al" is rejected.
                // isBlank also rejects names made only of whitespace, such as three spaces.
                if (firstName.isBlank() || firstName.length < 3) {
                    fragment.viewModel.toastEvent.setValue(
                      ValidationModel(
                        false,
                        R.string.first_name_validation
                      )
                    )
                } else if (lastName.isBlank() || lastName.length < 3) {
                    fragment.viewModel.toastEvent.setValue(
                      ValidationModel(
                        false,
                        R.string.last_name_validation
                      )
                    )
                } else if (email.isBlank()) {
                    fragment.viewModel.toastEvent.setValue(
                      ValidationModel(
                        false,
                        R.string.empty_email_validation,
                      )
                    )
                } else if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email)
                    .matches()
                ) {
                    fragment.viewModel.toastEvent.setValue(
                        ValidationModel(
                            true
                        )
                    )
                } else {
                    // Non-blank text that fails the pattern, such as "name@", gets the general
                    // email message.
                    fragment.viewModel.toastEvent.setValue(
                      ValidationModel(
                        false,
                        R.string.email_validation

                      )
                    )
                }
            }
        }
    }
}
