/*
 * A ViewModel for MainActivity. It hands the user interactor and coroutine context to
 * BaseViewModel and exposes the saved-address use case and preference repository as public
 * properties. It adds no logic of its own; MainActivity reads userInteractor through it.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import com.dallevik.core.util.CoroutineContextProvider
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

class MainViewModel(
    userInteractor: UserInteractor,
    val savedAddress: GetSavedAddressUseCase,
    val preference: PreferenceRepository,
    coroutineContext: CoroutineContextProvider
) : BaseViewModel<Any>(
    userInteractor,
    coroutineContext
)
