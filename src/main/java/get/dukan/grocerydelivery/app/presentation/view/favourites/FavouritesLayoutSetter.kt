package get.dukan.grocerydelivery.app.presentation.view.favourites

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Run as a Runnable; the list is laid out by a LinearLayoutManager.
 */
class FavouritesLayoutSetter(
    private val fragment: FavouritesFragment
) : Runnable {
    override fun run() {
        fragment.logVisibleItems((fragment.binding.myFavouritesRecyclerView.layoutManager as LinearLayoutManager))
    }
}
