package get.dukan.grocerydelivery.app.presentation.view.favourites

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Run as a Runnable; a null layoutManager is passed through as null.
 */
class FavouritesLayoutSetter(
    private val fragment: FavouritesFragment
) : Runnable {
    override fun run() {
        fragment.logVisibleItems((fragment.binding.rvFavourites.layoutManager as LinearLayoutManager?))
    }
}
