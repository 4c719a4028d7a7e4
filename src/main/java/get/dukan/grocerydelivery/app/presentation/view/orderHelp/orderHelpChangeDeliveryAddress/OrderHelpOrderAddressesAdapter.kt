/*
 * A RecyclerView adapter shows an order's saved addresses and lets the user pick one. Rows come
 * from an AsyncListDiffer, which matches items by id and compares their contents by equality. The
 * chosen address is kept in selectedAddress. Binding draws a selected or unselected radio image
 * for each row, and a click stores the item, redraws all rows and passes the item's id to the
 * constructor callback.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemOrderSavedAddressBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderSavedAddress
import get.dukan.grocerydelivery.app.presentation.util.setOnSafeClickListener
import timber.log.Timber

class OrderHelpOrderAddressesAdapter (val fragment: AddressesFragmentCallback):RecyclerView.Adapter<OrderHelpOrderAddressesAdapter.OrderHelpOrderAddressesHolder>(){

    /**
     * Null means no row is selected. The match is by id, so a newly submitted list whose objects
     * share the selected id still shows that row as selected.
     */
    var selectedAddress: OrderSavedAddress? = null

    inner class OrderHelpOrderAddressesHolder(val binding: ItemOrderSavedAddressBinding):RecyclerView.ViewHolder(binding.root)

    private val diffUtilCallback = object : DiffUtil.ItemCallback<OrderSavedAddress>() {
        override fun areItemsTheSame(oldItem: OrderSavedAddress, newItem: OrderSavedAddress): Boolean {
            Timber.d("areItemsTheSame: ${oldItem.id} vs ${newItem.id}")
            return oldItem.id == newItem.id
        }
        override fun areContentsTheSame(
            oldItem: OrderSavedAddress,
            newItem: OrderSavedAddress,
        ): Boolean {
            Timber.d("areContentsTheSame: $oldItem vs $newItem")
            return oldItem == newItem
        }
    }
    /**
     * Row count and bound items both read differ.currentList, so callers update rows with
     * differ.submitList.
     */
    val differ: AsyncListDiffer<OrderSavedAddress> = AsyncListDiffer(this, diffUtilCallback)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: OrderHelpOrderAddressesHolder, position: Int) {
        val item = differ.currentList[position]

        holder.binding.apply {
            addressNameTextView.text = item.addressName
            addressDescriptionTextView.text = item.addressDescription
            // Each bind sets the image in both cases, so a recycled view never keeps a stale radio
            // state.
            if(selectedAddress?.id==item.id) radioImageView.setImageResource(R.drawable.ic_radio_selected)
            else radioImageView.setImageResource(R.drawable.ic_radio_unselected)
            setOnSafeClickListener({
                // A click marks the address chosen and reports its id to the screen.
                selectedAddress = item
                // This refreshes every row, not just the clicked one, so the previously selected
                // row elsewhere also redraws as unselected.
                notifyDataSetChanged()
                fragment(item.id)
            }, addressLayoutContainer)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHelpOrderAddressesHolder {
        return OrderHelpOrderAddressesHolder(ItemOrderSavedAddressBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }
}
