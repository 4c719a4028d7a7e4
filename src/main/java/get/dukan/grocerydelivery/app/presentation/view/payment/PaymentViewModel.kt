/*
 * Gives the payment screen its own view model type. It adds no members and only passes the
 * interactor and the context provider to BaseViewModel, with type argument Any.
 */
package get.dukan.grocerydelivery.app.presentation.view.payment

import com.dallevik.core.util.CoroutineContextProvider

import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

class PaymentViewModel(
    interactor: UserInteractor,
    contextProvider: CoroutineContextProvider,
) : BaseViewModel<Any>(
        interactor,
        contextProvider,
    )
