/*
 * Waits 200 milliseconds, then asks the home view model to reload; it must be called from a
 * coroutine.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import kotlinx.coroutines.delay

suspend fun HomeFragment.refresh() {
    delay(200)
    viewModel.reload()
}
