/*
 * RecyclerView adapter that shows favourite stores from a caller-owned list as item_favourite
 * rows, filling in name, logo, banner, rating and delivery time. Each bound row gets two
 * FavouriteStoreClickListener instances, one on the card and one on the heart, which differ only
 * by the last argument, 0 or 1. Rows read the list by position, so whoever changes the list must
 * notify the adapter.
 */
package get.dukan.grocerydelivery.app.presentation.view.favourites

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.loadImage

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemFavouriteBinding
import get.dukan.grocerydelivery.app.domain.model.customer.favourite.FavouriteStore
import get.dukan.grocerydelivery.app.presentation.util.formatDecimal

import java.util.ArrayList

class FavouritesAdapter(
    val favourites: ArrayList<FavouriteStore>,
    val onStoreClickListener: FavouritesActionHandler,
    val onHeartClickListener: FavouritesActionHandler
) : RecyclerView.Adapter<FavouritesAdapter.FavouritesHolder>() {

    override fun getItemCount(): Int = favourites.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouritesHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_favourite, parent, false)
        val binding = ItemFavouriteBinding.bind(view)
        return FavouritesHolder(binding)
    }

    override fun onBindViewHolder(holderFavourite: FavouritesHolder, position: Int) {
        val store = favourites[position]

        holderFavourite.binding.apply {
            storeNameTextView.text = store.name
            vendorLogoImageView.loadImage(
                store.logo,
                R.drawable.ic_logo_placeholder,
                R.drawable.ic_logo_placeholder
            )
            storeBannerImageView.loadImage(
                store.banner,
                R.drawable.store_banner_placeholder,
                R.drawable.store_banner_placeholder
            )
            storeRatingTextView.text = store.averageRatings.formatDecimal()
            deliveryTimeTextView.text = store.orderDeliveryTime

            // Inside apply, this means the binding, so the adapter needs a qualified this.
            val adapter = this@FavouritesAdapter
            // Listeners are rebuilt on every bind so that a recycled row points at its current
            // store rather than the store it showed before.
            rootCard.setOnClickListener(FavouriteStoreClickListener(adapter, store, holderFavourite, 0))
            heartImageView.setOnClickListener(FavouriteStoreClickListener(adapter, store, holderFavourite, 1))
        }
    }

    inner class FavouritesHolder(val binding: ItemFavouriteBinding) :
        RecyclerView.ViewHolder(binding.root)
}
