/*
 * Shows every AddressType as a tappable tag in a RecyclerView and tracks which one is selected.
 * Each row's position indexes AddressType.values(), so the list has exactly one row per enum
 * constant, in declaration order. A tap stores the new type in selectedType, reports it through
 * onTypeSelected and rebinds all rows, which restyles both the old and the new selection.
 */
package get.dukan.grocerydelivery.app.presentation.view.address

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemAddressTypeBinding

/**
 * Setting selectedType from outside changes the row styling only after the adapter is told to
 * rebind.
 */
class AddressTypeAdapter(
    var selectedType: AddressType,
    private val context: Context,
    internal val onTypeSelected: (AddressType) -> Unit
    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * label is a fixed English name, while titleRes gives the localized text shown in the row.
     * Each constant pairs a selected icon with an unselected one.
     */
    enum class AddressType (val label: String, @StringRes val titleRes: Int, @DrawableRes val selectedIconRes: Int, @DrawableRes val unselectedIconRes: Int){
        APARTMENT("Apartment",R.string.apartment, R.drawable.ic_apartment_selected, R.drawable.ic_apartment_un_selected),
        HOUSE("House",R.string.house, R.drawable.ic_house_selected, R.drawable.ic_house_un_selected),
        OFFICE("Office",R.string.office, R.drawable.ic_office_selected, R.drawable.ic_office_un_selected)
        }

    companion object {
        const val TYPE = 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Builds the row binding by hand rather than through the binding's inflate, looking up
        // typeImage first and then typeText.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_address_type, parent, false)
        // Id of the required child view that is checked next, reported if missing
        var missingId = R.id.typeImage
        val addressTypeImg = ViewBindings.findChildViewById<ImageView>(view, R.id.typeImage)
        if (addressTypeImg != null) {
            missingId = R.id.typeText
            val addressTypeTV = ViewBindings.findChildViewById<TextView>(view, R.id.typeText)
            if (addressTypeTV != null) {
                // The inflated root must be a LinearLayout or this cast throws. The same view
                // fills two slots of the binding.
                val layout = view as LinearLayout
                val binding = ItemAddressTypeBinding(layout, addressTypeImg, addressTypeTV, layout)
                return AddressViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AddressViewHolder
        // The position maps straight to the enum ordinal. For example, position 1 is HOUSE.
        val type = AddressType.values()[position]
        // Both branches set the background, text colour, icon and title, so a recycled holder
        // never keeps the previous row's styling.
        if (type == selectedType) {
            holder.binding.root.background =
                ContextCompat.getDrawable(context, R.drawable.bg_selected_tag)
            holder.binding.typeText.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.binding.typeImage.loadImage(type.selectedIconRes)
            holder.binding.typeText.text = context.getString(type.titleRes)
        } else {
            holder.binding.root.background =
                ContextCompat.getDrawable(context, R.drawable.bg_un_selected_tag)
            holder.binding.typeText.setTextColor(ContextCompat.getColor(context, R.color.text_color))
            holder.binding.typeImage.loadImage(type.unselectedIconRes)
            holder.binding.typeText.text = context.getString(type.titleRes)
        }

        holder.binding.root.setOnClickListener {
            selectedType = type
            onTypeSelected(type)
            // All rows are rebound because the previously selected row, wherever it is, must
            // switch back to the unselected look.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return AddressType.values().size
    }

    inner class AddressViewHolder(val binding: ItemAddressTypeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
