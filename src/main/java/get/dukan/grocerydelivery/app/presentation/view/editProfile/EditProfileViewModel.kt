/*
 * Adds the user and save-success events to BaseViewModel, which supplies the other events and
 * userInteractor. loadUserData splits guests from signed-in users, and the fragment calls it once
 * per created view.
 */
package get.dukan.grocerydelivery.app.presentation.view.editProfile

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.usecase.user.EditProfileUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

class EditProfileViewModel (interactor: UserInteractor,val editProfileUseCase: EditProfileUseCase, coroutineContextProvider: CoroutineContextProvider) : BaseViewModel<Any> (interactor, coroutineContextProvider) {

    val userEvent = SingleLiveEvent<Any>()
    /**
     * Starts as false, which the save handler ignores.
     */
    val saveSuccessEvent =  SingleLiveEvent<Any>(false)

    // Guests see the login placeholder; signed-in users get their profile prefilled
    fun loadUserData() {
        val loginSkipped = userInteractor.isGuest()
        // postValue delivers later on the main thread, while userEvent below is set at once, so
        // the form may fill before the visibility toggle arrives. A null user leaves the form
        // empty.
        redirectEvent.postValue(loginSkipped)
        if (!loginSkipped) {
            val user = userInteractor.getUser()
            if (user != null) {
                userEvent.value = user
            }
        }
    }

}
