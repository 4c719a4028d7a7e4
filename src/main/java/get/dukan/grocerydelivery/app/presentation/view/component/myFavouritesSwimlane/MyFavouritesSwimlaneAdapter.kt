/*
 * Adapter for the favourite-stores strip. It keeps its own mutable list and inflates one card per
 * store, binding the card's views by ID by hand. Each bound card shows the store's name, logo,
 * delivery time and rating. A tap on a card sends the store's action string to the constructor
 * callback, and update replaces the whole list at once.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.myFavouritesSwimlane

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings

import com.dallevik.core.util.loadImage
import com.google.android.material.card.MaterialCardView

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemMyFavouriteSwimlaneCardBinding
import get.dukan.grocerydelivery.app.domain.model.customer.favourite.FavouriteStore
import get.dukan.grocerydelivery.app.presentation.util.formatDecimal

/**
 * If a caller passes in a list here, update clears and refills that same list.
 */
class MyFavouritesSwimlaneAdapter(
    private val list: MutableList<FavouriteStore> = mutableListOf(),
    internal val onFavouriteStoreClickListener: (String?) -> Unit

) : RecyclerView.Adapter<ViewHolder>() {
    override fun getItemCount(): Int = list.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates StoreCarouselBannerHolder, so this cast holds for
        // every position.
        val holder = holder as StoreCarouselBannerHolder
        holder.bind(myFavouriteItem = list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_my_favourite_swimlane_card, parent, false)
        val dashSeparator1: TextView? = ViewBindings.findChildViewById(inflate, R.id.dashSeparator1)
        val deliveryTimeTextView: TextView? = ViewBindings.findChildViewById(inflate, R.id.delivery_time_text_view)
        val divider: View? = ViewBindings.findChildViewById(inflate, R.id.divider)
        val storeInfoContainer: ConstraintLayout? = ViewBindings.findChildViewById(inflate, R.id.store_info_container)
        val storeNameTextView: TextView? = ViewBindings.findChildViewById(inflate, R.id.store_name_text_view)
        val storeRatingTextView: TextView? = ViewBindings.findChildViewById(inflate, R.id.store_rating_text_view)
        val vendorLogoContainer: MaterialCardView? = ViewBindings.findChildViewById(inflate, R.id.vendor_logo_container_card_view)
        val vendorLogoImageView: ImageView? = ViewBindings.findChildViewById(inflate, R.id.vendor_logo_image_view)
        // Any missing child view stops creation here, and the first missing ID is named in the
        // thrown error.
        if (dashSeparator1 == null || deliveryTimeTextView == null || divider == null || storeInfoContainer == null || storeNameTextView == null || storeRatingTextView == null || vendorLogoContainer == null || vendorLogoImageView == null) {
            // report the first view that is missing
            val missingId: Int = when {
                dashSeparator1 == null -> R.id.dashSeparator1
                deliveryTimeTextView == null -> R.id.delivery_time_text_view
                divider == null -> R.id.divider
                storeInfoContainer == null -> R.id.store_info_container
                storeNameTextView == null -> R.id.store_name_text_view
                storeRatingTextView == null -> R.id.store_rating_text_view
                vendorLogoContainer == null -> R.id.vendor_logo_container_card_view
                else -> R.id.vendor_logo_image_view
            }
            val resourceName: String = inflate.getResources().getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The item layout's root must be a ConstraintLayout, or this cast throws.
        return StoreCarouselBannerHolder(ItemMyFavouriteSwimlaneCardBinding(inflate as ConstraintLayout, dashSeparator1, deliveryTimeTextView, divider, storeInfoContainer, storeNameTextView, storeRatingTextView, vendorLogoContainer, vendorLogoImageView))
    }

    /**
     * This replaces the whole list instead of diffing it. The old size is captured before clear,
     * so for 5 old stores and 3 new ones, positions 0 to 4 are reported removed and then 0 to 2
     * inserted.
     */
    fun update(newList: List<FavouriteStore>) {
        val oldSize = list.size
        list.clear()
        list.addAll(newList)
        notifyItemRangeRemoved(0, oldSize)
        notifyItemRangeInserted(0, newList.size)
    }

    /**
     * This is an inner class so bind can reach the adapter's click callback.
     */
    inner class StoreCarouselBannerHolder(val binding: ItemMyFavouriteSwimlaneCardBinding) : ViewHolder(binding.root) {

        fun bind(myFavouriteItem: FavouriteStore) {
            val placeholder = R.drawable.ic_logo_placeholder
            // When name is null, analyticsName is shown instead.
            binding.storeNameTextView.setText(myFavouriteItem.name ?: myFavouriteItem.analyticsName)
            // The same placeholder drawable is passed for both drawable arguments.
            binding.vendorLogoImageView.loadImage(myFavouriteItem.logo, placeholder, placeholder)
            binding.deliveryTimeTextView.setText(myFavouriteItem.orderDeliveryTime)
            binding.storeRatingTextView.setText(myFavouriteItem.averageRatings.formatDecimal())
            // The click listener is replaced on every bind, so a recycled card reports the store
            // it currently shows.
            binding.root.setOnClickListener {
                onFavouriteStoreClickListener(myFavouriteItem.action)
            }
        }
    }
}
