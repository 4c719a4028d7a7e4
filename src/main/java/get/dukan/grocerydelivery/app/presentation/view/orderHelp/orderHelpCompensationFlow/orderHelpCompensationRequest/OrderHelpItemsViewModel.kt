/*
 * View model for the order-help items screen. It adds nothing to BaseViewModel and only fixes its
 * argument type to OrderHelpItemsFragmentArgs.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpCompensationRequest

import com.dallevik.core.util.CoroutineContextProvider

import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

class OrderHelpItemsViewModel(userInteractor: UserInteractor,coroutineContextProvider: CoroutineContextProvider) : BaseViewModel<OrderHelpItemsFragmentArgs>(userInteractor,coroutineContextProvider)
