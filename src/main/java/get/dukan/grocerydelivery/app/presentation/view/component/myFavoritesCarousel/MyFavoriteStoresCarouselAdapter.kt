/*
 * Displays favorite stores as carousel cards in a RecyclerView, one card per store. The adapter
 * keeps its own mutable list, which update replaces wholesale. Each card's holder fills in the
 * name, logo, delivery ETA and rating from one store, then reports that store's id to the click
 * callback given at construction.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.myFavoritesCarousel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.loadImage

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemMyFavoriteCarouselCardBinding
import get.dukan.grocerydelivery.app.domain.model.account.AccountFavoriteStore

class MyFavoriteStoresCarouselAdapter(
    private val list: MutableList<AccountFavoriteStore> = mutableListOf(),
    private val onFavoriteStoreClickListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = list.size

    /**
     * The cast holds because onCreateViewHolder creates only StoreCarouselBannerHolder, whatever
     * the viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StoreCarouselBannerHolder).bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StoreCarouselBannerHolder(
            ItemMyFavoriteCarouselCardBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    fun update(newList: List<AccountFavoriteStore>) {
        // The removal is announced before the new items are added, so each notification matches
        // the list's size at that moment. For example, 3 old stores and 2 new ones give a removal
        // of positions 0 to 2, then an insertion at positions 0 and 1.
        val oldSize = list.size
        list.clear()
        notifyItemRangeRemoved(0, oldSize)
        list.addAll(newList)

        notifyItemRangeInserted(0, newList.size)
    }

    inner class StoreCarouselBannerHolder(val binding: ItemMyFavoriteCarouselCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(myFavoriteStore: AccountFavoriteStore) {
            binding.storeNameTextView.text = myFavoriteStore.name
            binding.vendorLogoImageView.loadImage(
                url = myFavoriteStore.logo,
                placeholderImg = R.drawable.ic_logo_placeholder,
                errorImg = R.drawable.ic_logo_placeholder,
            )
            binding.deliveryTimeTextView.text = myFavoriteStore.delivery.eta
            binding.storeRatingTextView.text = myFavoriteStore.averageRatings.toString()

            // The listener is set on every bind, so a recycled holder reports the id of the store
            // it now shows.
            binding.root.setOnClickListener {
                onFavoriteStoreClickListener.invoke(myFavoriteStore.id)
            }
        }
    }
}
