package get.dukan.grocerydelivery.app.presentation.view.main

import kotlinx.coroutines.delay

/**
 * Waits 1.5 s, then posts true to appRatingEvent if the interactor allows it.
 */
internal suspend fun HomeViewModel.showAppRatingIfAvailable() {
    delay(1500)

    if (interactor.shouldShowAppRating()) {
        appRatingEvent.postValue(true)
    }

}
