/*
 * A RecyclerView adapter that shows a fixed list of stores, one row per store, using a holder
 * built from a view-bound item layout. For each row, bind fills in the name, delivery time and
 * logo. It then decides whether an overlay or a badge is shown, and attaches a click handler. A
 * click passes the bound store, its action and its id back to the lambda given to the constructor.
 * The item count and the data for each row are read from the same list, so a position always maps
 * to that list's element.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.genericSwimlaneView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemGenericVendorBinding
import get.dukan.grocerydelivery.app.domain.model.lego.Store

class GenericVendorSwimlaneAdapter(
    private val list: List<Store>,
    internal val onItemClickListener: (store: Store, action: String?, storeId: Int) -> Unit
) :
    RecyclerView.Adapter<GenericVendorSwimlaneAdapter.GenericVendorSwimlaneHolder>() {

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericVendorSwimlaneHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(
            R.layout.item_generic_vendor, parent, false
        )
        // The row is inflated with attachToRoot false, because RecyclerView attaches it later. It
        // is then bound to the generated binding class.
        val binding = ItemGenericVendorBinding.bind(inflater)
        return GenericVendorSwimlaneHolder(binding)
    }

    override fun onBindViewHolder(holder: GenericVendorSwimlaneHolder, position: Int) =
        holder.bind(list[position])

    inner class GenericVendorSwimlaneHolder(
        private val binding: ItemGenericVendorBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(store: Store) {
            binding.storeNameTextView.text = store.name
            binding.storeDeliveryTimeTextView.text = store.deliveryTime
            binding.storeImageView.loadImage(
                store.logoUrl,
                R.drawable.ic_logo_placeholder,
                R.drawable.ic_logo_placeholder
            )

            // The pre-order check comes first, so a store that is both pre-order only and not
            // allowing orders shows the pre-order text. When neither flag is set, the overlay is
            // hidden. Visibility is set on every bind because holders are recycled; otherwise a
            // reused row could keep another store's overlay.
            var showTimings = false
            if (store.isPreOrderOnly) {
                showTimings = true
                binding.overlayTextView.text =
                    itemView.context.getString(R.string.pre_order_only)
            } else if (store.isNoOrdersAllowed) {
                showTimings = true
                binding.overlayTextView.text =
                    itemView.context.getString(R.string.store_is_closed)
            }
            binding.overlayTextView.isVisible = showTimings
            binding.unlimitedBadgeView.isVisible = store.hasCariUnlimited()
            // A new listener is made on every bind and captures the store being bound, so a
            // recycled holder reports its current store and not an earlier one.
            binding.root.setOnClickListener {
                handleItemClick(this@GenericVendorSwimlaneAdapter, store)
            }
        }

        private fun handleItemClick(
            genericVendorSwimlaneAdapter: GenericVendorSwimlaneAdapter,
            it: Store
        ) {
            genericVendorSwimlaneAdapter.onItemClickListener(it, it.action, it.id)
        }
    }
}
