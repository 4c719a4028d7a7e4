/*
 * Declares a view model that adds nothing to BaseViewModel; it passes the Any type argument, the
 * user interactor and the dispatcher provider straight to the base class.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelledSubscription

import com.dallevik.core.util.CoroutineContextProvider
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

class UnlimitedCancelledSubscriptionViewModel(
  interactor: UserInteractor,
  dispatcher: CoroutineContextProvider
) : BaseViewModel<Any>(interactor, dispatcher)
