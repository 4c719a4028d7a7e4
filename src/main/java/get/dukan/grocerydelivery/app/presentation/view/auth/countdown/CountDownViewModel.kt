package get.dukan.grocerydelivery.app.presentation.view.auth.countdown

import com.dallevik.core.util.CoroutineContextProvider
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

/**
 * Adds no behaviour of its own and passes both dependencies straight to BaseViewModel.
 */
internal class CountDownViewModel(
        userInteractor: UserInteractor,
        coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(userInteractor, coroutineContextProvider)
