/*
 * Defines a coroutine exception handler that turns any failed store-details coroutine into a
 * favouriteEvent update.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Keyed by CoroutineExceptionHandler, so it can be added to a launch context like any other
 * handler. The exception and context arguments are never read.
 */
class StoreDetailsExceptionHandler(
    private val viewModel: StoreDetailsViewModel,
    private val coroutineContextProvider: CoroutineContextProvider
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler { override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Any failure raises the favourite event on the main dispatcher
        viewModel.viewModelScope.launch(coroutineContextProvider.mainDispatcher) {
            // The value is set directly rather than posted, which is why the launch above moves to
            // the main dispatcher.
            viewModel.favouriteEvent.value = true
        }
    }
}
