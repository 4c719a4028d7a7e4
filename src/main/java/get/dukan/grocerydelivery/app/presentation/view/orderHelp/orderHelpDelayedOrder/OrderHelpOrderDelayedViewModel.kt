/*
 * Adds no behaviour of its own and only passes the interactor and coroutine provider to the base
 * help view model, typed by this screen's arguments.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpDelayedOrder

import com.dallevik.core.util.CoroutineContextProvider

import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel

class OrderHelpOrderDelayedViewModel(
    interactor: UserInteractor,
    provider: CoroutineContextProvider
) : OrderHelpBaseViewModel<OrderHelpDelayedOrderFragmentArgs>(interactor, provider)
