/*
 * Reads the cart product count once and posts it on the main thread to the NYBus channel
 * UPDATE_CART as a string, with null sent as "0".
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import com.mindorks.nybus.NYBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.cartProductsCount() {
    val count = storeInteractor.getCartProductsCount().first()

    withContext(Dispatchers.Main) {
        NYBus.get()
            .post(
                (count ?: 0).toString(),
                "UPDATE_CART"
            )
    }

}
