/*
 * Acts as the one observer type for the view model's events, with kind choosing the reaction:
 * navigate, show a validation dialog, show an error dialog, fill the form with the user, close the
 * screen after a save, or otherwise toggle the guest placeholder. Each branch casts the event to
 * the type it expects, so pairing a kind with the wrong LiveData throws ClassCastException. The
 * default kind 3 matches the userEvent observer, which the fragment registers without a kind.
 */
package get.dukan.grocerydelivery.app.presentation.view.editProfile

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.hideKeyboard
import get.dukan.grocerydelivery.app.domain.model.user.User
import get.dukan.grocerydelivery.app.domain.model.validation.ValidationModel
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack

class EditProfileEventHandler(private val fragment: EditProfileFragment, private val kind:Int=3) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when(kind){
            0-> {
                try {
                    fragment.findNavController().navigate(it as NavDirections)
                } catch (e: Exception) {

                }
            }
            1->{
                val validationModel = it as ValidationModel
                // Valid models produce no visible reaction.
                when (validationModel.isValid) {
                    false -> {
                        DialogBuilder.showDialog(
                            fragment.requireContext(),
                            message = fragment.getString(validationModel.validationMessageResourceId)
                        )?.show()
                    }
                    else -> {
                    }
                }
            }
            2->{
                val error = it as Throwable
                // onOk hands the error and this fragment to ErrorBehaviorHelper; the second
                // argument is false only for network errors.
                DialogBuilder.showDialog(fragment.requireContext(),
                    !ErrorBehaviorHelper.isNetworkError(error),
                    message = error.message.orEmpty(),
                    onOk = { ErrorBehaviorHelper.handle(error, fragment) }
                    )?.show()
            }
            3->{
                val user = it as User
                fragment.binding.emailET.setText(user.email)
                fragment.binding.firstNameET.setText(user.firstName)
                fragment.binding.lastNameET.setText(user.lastName)
            }
            4->{
                val value = it as Boolean
                if(value){
                    // False values do nothing here, which matters because saveSuccessEvent starts
                    // out holding false. True closes the keyboard, posts on "EDIT_PROFILE_CHANNEL"
                    // and leaves the screen.
                    fragment.hideKeyboard()
                    fragment.postEventAndNavigateBack("", "EDIT_PROFILE_CHANNEL", true)
                }
            }
            else->{
                val value = it as Boolean
                // The two visibilities are always opposite: true shows only the login placeholder,
                // false shows only the form.
                fragment.binding.skipLoginPlaceHolder.root.visibility = if(value) View.VISIBLE else View.GONE
                fragment.binding.rootLayout.visibility = if(!value) View.VISIBLE else View.GONE
            }
        }
    }

}
