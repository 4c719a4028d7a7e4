/*
 * View model with no logic of its own. It only passes the user interactor and coroutine context
 * provider to BaseViewModel.
 */
package get.dukan.grocerydelivery.app.presentation.view.intro.onboarding

import com.dallevik.core.util.CoroutineContextProvider
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

class OnBoardingViewModel(interactor: UserInteractor, provider: CoroutineContextProvider) : BaseViewModel<Any>(interactor, provider)
