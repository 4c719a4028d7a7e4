/*
 * Lists offer stores through an AsyncListDiffer and binds each store into a BasicStoreInfo view.
 * The differ compares each submitted list with the one shown and updates only the rows that
 * changed. Rows count as the same item when their ids match, and as unchanged when the stores are
 * equal; both checks are logged. Taps are passed to onStoreClick, which the owner sets.
 */
package get.dukan.grocerydelivery.app.presentation.view.offerCenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemOfferStoreBinding
import get.dukan.grocerydelivery.app.domain.model.store.OfferStore
import get.dukan.grocerydelivery.app.presentation.view.component.storeInfo.BasicStoreInfo
import timber.log.Timber

class OfferStoreAdapter : RecyclerView.Adapter<OfferStoreAdapter.OfferHolder>() {
    val differ = AsyncListDiffer(
        this,
        object : DiffUtil.ItemCallback<OfferStore>() {
            override fun areContentsTheSame(
                oldItem: OfferStore,
                newItem: OfferStore,
            ) = oldItem == newItem.also {
                Timber.d("areContentsTheSame: $oldItem vs $newItem")
            }
            
            override fun areItemsTheSame(
                oldItem: OfferStore,
                newItem: OfferStore,
            ) = (oldItem.id == newItem.id).also {
                Timber.d("areItemsTheSame: ${oldItem.id} vs ${newItem.id}")
            }
        }
    )
    
    override fun getItemCount(): Int = differ.currentList.size
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = OfferHolder(
        ItemOfferStoreBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_offer_store, parent, false),
        )
    )
    
    override fun onBindViewHolder(
        holder: OfferHolder,
        position: Int,
    ) {
        val current = differ.currentList[position]
        
        // Open state and scheduling give two flags. A closed store that allows scheduled orders is
        // pre-order only; for example, isOpened false and allowScheduledOrders true give true and
        // false. A closed store without scheduling allows no orders, and an open store sets
        // neither flag. A null hasCariUnlimited counts as false.
        holder.binding.basicStoreInfoView.setBasicStoreInfo(BasicStoreInfo(
            name = current.name,
            logo = current.logo,
            countryCode = current.countryCode,
            averageRating = current.averageRating,
            isPreOrderOnly = !current.isOpened && current.allowScheduledOrders,
            isNoOrdersAllowed = !current.isOpened && !current.allowScheduledOrders,
            deliveryFee = current.deliveryFee,
            deliveryTime = current.deliveryTime,
            promotionDescription = current.promotionDescription,
            hasCariUnlimited = current.hasCariUnlimited ?: false,
            showFavouriteIcon = false,
            isOpened = current.isOpened,
        ))
        
        holder.binding.root.setOnClickListener {
            // The callback is read when the tap happens, so it may be set after binding; while it
            // is null, a tap does nothing.
            onStoreClick?.invoke(current)
        }
    }
    
    fun submitList(list: List<OfferStore>) {
        // Replaces the whole list. To append, a caller passes a new list that holds the current
        // items plus the new ones.
        differ.submitList(list) {}
    }
    
    var onStoreClick: ((OfferStore) -> Unit)? = null
    
    class OfferHolder(
        val binding: ItemOfferStoreBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val INITIAL_POSITION: Int = 0
        }
    }
}
