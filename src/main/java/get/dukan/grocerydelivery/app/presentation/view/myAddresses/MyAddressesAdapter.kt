/*
 * Binds each Address in the list to a row with its name, its description and an icon for its type.
 * Every row gets a click listener that holds the adapter, the row position and the address. The
 * adapter never changes the list, and getItemCount reads its current size. Whoever fills or
 * changes the list must therefore tell the adapter, as RecyclerView requires.
 */
package get.dukan.grocerydelivery.app.presentation.view.myAddresses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemAddressBinding
import get.dukan.grocerydelivery.app.domain.model.address.Address
import app.ui.adapter.HallwayOrAddressClickListener

class MyAddressesAdapter(val addresses: ArrayList<Address>, val itemClickHandler: MyAddressesSelectionCallback) : RecyclerView.Adapter<MyAddressesAdapter.AddressHolder>() {
    class AddressHolder(val binding: ItemAddressBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val ITEM_VIEW_TYPE = 0
        }
    }

    override fun onBindViewHolder(holder: AddressHolder, position: Int) {
        // The position comes from RecyclerView and must lie within the current list size.
        val address: Address = addresses[position]
        val binding: ItemAddressBinding = holder.binding
        binding.addressNameText.text = address.name
        binding.descriptionText.text = address.description

        // Other address types show no icon
        when {
            // Types are matched by substring and in this order, so a type containing both
            // "Apartment" and "Office" gets the apartment icon. A null type becomes an empty
            // string and falls through to else.
            address.addressType.orEmpty().contains("Apartment") -> binding.addressImage.loadImage(R.drawable.ic_apartment_manage_address)
            address.addressType.orEmpty().contains("House") -> binding.addressImage.loadImage(R.drawable.ic_house_manage_address)
            address.addressType.orEmpty().contains("Office") -> binding.addressImage.loadImage(R.drawable.ic_office_manage_address)
            else -> binding.addressImage.setImageDrawable(null)
        }

        val rootView: View = binding.root
        // The position is captured when the row is bound. It stays right only if rows are rebound
        // after the list changes.
        rootView.setOnClickListener(HallwayOrAddressClickListener(this, position, address))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemAddressBinding = ItemAddressBinding.inflate(inflater, parent, false)
        return AddressHolder(binding)
    }

    override fun getItemCount() = addresses.size
}
