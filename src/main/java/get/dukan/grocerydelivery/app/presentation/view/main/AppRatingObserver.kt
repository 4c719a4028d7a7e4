/*
 * Starts the store app rating flow on the fragment's host activity when the observed flag is true;
 * false does nothing.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import get.dukan.grocerydelivery.app.presentation.util.StoreAppRating

class AppRatingObserver(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(canShowRating: Boolean) {
        if (canShowRating) {
            StoreAppRating.init(fragment.requireActivity())
        }
    }
}
