/*
 * Binds a mutable list of addresses to recycler rows, one row per entry. Each row shows the
 * address name, its description and an icon picked from the address type. The delete button calls
 * onDeleteClick, while the row and the edit button get item click listeners built from this
 * adapter and the address. The list is a public field, so callers change it directly and then
 * notify the adapter.
 */
package get.dukan.grocerydelivery.app.presentation.view.manageAddresses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemAddressBinding
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.presentation.util.setOnSafeClickListener

class ManageAddressesAdapter(
    val addresses: ArrayList<Address>,
    val onEditClick: (Address) -> Unit,
    val onDeleteClick: (Address) -> Unit,
    val onSelectClick: (Address) -> Unit
) : RecyclerView.Adapter<ManageAddressesAdapter.ManageAddressesHolder>() {

    override fun getItemCount() = addresses.size

    override fun onBindViewHolder(holder: ManageAddressesHolder, position: Int) {
     // The position indexes the shared addresses list directly, so every change to that list must
     // be followed by a notify call, or a bind can read a stale or out-of-range entry.
     val address = addresses[position]
        holder.binding.run {
            addressNameText.text = address.name
            descriptionText.text = address.description
            // Checks run in order, so a type containing both "Apartment" and "House" gets the
            // apartment icon. A null or unmatched type shows no icon.
            when {
                address.addressType?.contains("Apartment") == true -> addressImage.loadImage(R.drawable.ic_apartment_manage_address)
                address.addressType?.contains("House") == true -> addressImage.loadImage(R.drawable.ic_house_manage_address)
                address.addressType?.contains("Office") == true -> addressImage.loadImage(R.drawable.ic_office_manage_address)
                else -> addressImage.setImageDrawable(null)
            }
            rootLayout.setOnClickListener(ManageAddressesItemClickListener(this@ManageAddressesAdapter, address, 1))
            // Visibility is set again on every bind because recycled rows reuse their views.
            deleteButton.visibility = View.VISIBLE
            editButton.visibility = View.VISIBLE
            setOnSafeClickListener({ onDeleteClick(address) }, deleteButton)
            editButton.setOnClickListener(ManageAddressesItemClickListener(this@ManageAddressesAdapter, address, 0))
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ManageAddressesHolder(
        ItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false )
    )
    inner class ManageAddressesHolder(val binding: ItemAddressBinding) : RecyclerView.ViewHolder(binding.rootLayout)
}
