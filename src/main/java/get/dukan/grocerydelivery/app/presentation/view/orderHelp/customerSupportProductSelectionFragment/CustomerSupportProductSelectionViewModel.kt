/*
 * Adds nothing of its own to OrderHelpBaseViewModel: it passes on the user interactor and
 * coroutine context provider and fixes the base's type parameter to this screen's navigation
 * arguments.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment

import com.dallevik.core.util.CoroutineContextProvider
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel

class CustomerSupportProductSelectionViewModel(
  userInteractor: UserInteractor,
  coroutineContextProvider: CoroutineContextProvider,
) : OrderHelpBaseViewModel<CustomerSupportProductSelectionFragmentArgs>(
  userInteractor,
  coroutineContextProvider
)
