/*
 * Binds each address field configuration to a labelled input row, showing its value, length limit,
 * visibility and error text. Edits are written straight back into the item's value, so the items
 * list itself holds the form's current input. Holders are marked non-recyclable, so each row's
 * view and its text watcher stay tied to one item.
 */
package get.dukan.grocerydelivery.app.presentation.view.address

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.hide
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemAddressFieldBinding
import get.dukan.grocerydelivery.app.domain.model.address.AddressStructureConfiguration

class AddressStructureAdapter(val items: ArrayList<AddressStructureConfiguration>) :
    RecyclerView.Adapter<AddressStructureAdapter.AddressStructureHolder>() {

    class AddressStructureHolder(val binding: ItemAddressFieldBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AddressStructureHolder, position: Int) {
        val item = items[position]
        val model = holder.binding
        model.nameTextView.setText(item.label)
        model.editText.setText(item.value)
        // Replaces any earlier input filters with one that caps typed length at item.limit.
        model.editText.filters = arrayOf(InputFilter.LengthFilter(item.limit))
        if (item.visible) model.container.visibility = View.VISIBLE
        else model.container.hide()
        if (item.error.isNotBlank()) {
            model.errorTextView.text = item.error
            model.errorTextView.visibility = View.VISIBLE
        } else model.errorTextView.visibility = View.GONE

        // A pre-filled field_1 is locked, while any other pre-filled field is enabled. When the
        // text is blank, the enabled state is left as it was.
        if (model.editText.text.isNotBlank())
            model.editText.isEnabled = item.key != "field_1"

        // Copies every edit into item.value, storing null text as an empty string.
        model.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(textField: Editable?) {
                item.value = textField?.toString() ?: ""
            }
        })

        // Without this, a recycled view would keep its old watcher and write edits into another
        // position's item.
        holder.setIsRecyclable(false)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AddressStructureHolder {
        return AddressStructureHolder(
            ItemAddressFieldBinding.bind(
                LayoutInflater.from(viewGroup.context).inflate(R.layout
                    .item_address_field, viewGroup, false)
            )
        )
    }
}
