/*
 * Binds a list of favorite stores into RecyclerView rows showing name, logo, banner, rating and
 * delivery time. Card taps and heart taps go to the two callbacks given to the constructor, each
 * with the store and its current adapter position. The adapter itself only reads the list, so
 * whoever changes it must notify the adapter.
 */
package get.dukan.grocerydelivery.app.presentation.view.favorites

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemFavoriteBinding
import get.dukan.grocerydelivery.app.domain.model.customer.favorite.FavoriteStore

class FavoritesAdapter(
    private val items: List<FavoriteStore>,
    private val onRemoveClick: (FavoriteStore, Int) -> Unit,
    private val onStoreClick: (FavoriteStore, Int) -> Unit
) :
    RecyclerView.Adapter<FavoritesAdapter.FavoritesHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesHolder = FavoritesHolder(
        ItemFavoriteBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FavoritesHolder, position: Int) = with(holder) {
        val item = items[position]
        binding.storeNameTextView.text = item.name
        binding.vendorLogoImageView.loadImage(item.logo, R.drawable.ic_logo_placeholder, R.drawable.ic_logo_placeholder)
        binding.storeBannerImageView.loadImage(item.banner, R.drawable.banner_placeholder, R.drawable.banner_placeholder)
        // The rating is shown as the plain toString of the number, with no formatting or rounding
        // applied here.
        binding.storeRatingTextView.text = item.averageRatings.toString()
        binding.deliveryTimeTextView.text = item.orderDeliveryTime
        // bindingAdapterPosition is read when the tap happens rather than using the bound
        // position, so a row shifted by earlier removals reports where it sits now.
        binding.cardView.setOnClickListener { onStoreClick(item, bindingAdapterPosition) }
        binding.heartImageView.setOnClickListener { onRemoveClick(item, bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * ViewHolder for RecyclerView.
     */
    inner class FavoritesHolder(val binding: ItemFavoriteBinding) : RecyclerView.ViewHolder(binding.root)
}
