/*
 * Adds nothing to OrderHelpBaseViewModel; it only fixes the type parameter to Any and passes the
 * user interactor and coroutine context provider up.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCallUs

import com.dallevik.core.util.CoroutineContextProvider
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel

class OrderHelpCallUsViewModel(userInteractor: UserInteractor, contextProvider : CoroutineContextProvider) :
    OrderHelpBaseViewModel<Any>(userInteractor, contextProvider)
