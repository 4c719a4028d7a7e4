/*
 * Binds the shared order-help base view model to this screen's argument type, passes both injected
 * dependencies through, and adds no behaviour of its own.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpMultiInfo

import com.dallevik.core.util.CoroutineContextProvider
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel

class OrderHelpMultiInfoViewModel(
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : OrderHelpBaseViewModel<OrderHelpMultiInfoFragmentArgs>(userInteractor, coroutineContextProvider)
