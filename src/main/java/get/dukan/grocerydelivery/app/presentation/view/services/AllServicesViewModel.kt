/*
 * Exposes the all-services use case to the dialog and passes the user interactor and coroutine
 * dispatchers to the base view model, with Any as its type argument.
 */
package get.dukan.grocerydelivery.app.presentation.view.services

import com.dallevik.core.util.CoroutineContextProvider

import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.usecase.services.GetAllServicesUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

class AllServicesViewModel(val getAllServicesUseCase: GetAllServicesUseCase, interactor: UserInteractor, dispatchers: CoroutineContextProvider) : BaseViewModel<Any>(interactor, dispatchers)
