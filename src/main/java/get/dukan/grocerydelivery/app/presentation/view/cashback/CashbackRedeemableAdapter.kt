/*
 * Shows cashback redeemables in a RecyclerView and keeps exactly one of them marked as selected.
 * The list and the current selection are public fields that the owner fills, and the owner must
 * call a notify method after changing the list. Selection lives on the items themselves through
 * isSelected, so the same objects must stay in redeemables while a choice is active. The callback
 * fires only from the first-bind path that picks an initial item. Clicks move the selection
 * without calling it.
 */
package get.dukan.grocerydelivery.app.presentation.view.cashback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemCashbackBinding
import get.dukan.grocerydelivery.app.domain.model.cashback.CashbackRedeemable

class CashbackRedeemableAdapter(internal val onRedeemableSelected: (CashbackRedeemable) -> Unit) :
    RecyclerView.Adapter<CashbackRedeemableAdapter.CashbackRedeemableHolder>() {

    val redeemables = ArrayList<CashbackRedeemable>()
    /**
     * Null until the first bind or click, and the first-bind check below relies on that.
     */
    var selectedRedeemable: CashbackRedeemable? = null

    override fun getItemCount(): Int = redeemables.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashbackRedeemableHolder {
        val itemBinding = ItemCashbackBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CashbackRedeemableHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: CashbackRedeemableHolder, position: Int) {
        val item = redeemables[position]
        holder.binding.apply {
            // The first bound item becomes the initial selection
            if (selectedRedeemable == null) {
                item.isSelected = true
                selectedRedeemable = item
                onRedeemableSelected.invoke(item)
            }

            balanceTextView.text = item.amount
            validUntilTextView.text =
                String.format(root.context.getString(R.string.valid_until_x), item.expiresAt)

            if (item.isSelected) {
                radioImageView.setImageResource(R.drawable.ic_radio_selected)
                container.setBackgroundResource(R.drawable.bg_container_selected)
            } else {
                radioImageView.setImageResource(R.drawable.ic_radio_unselected)
                container.setBackgroundResource(R.drawable.bg_container_not_selected)
            }

            container.setOnClickListener {
                // Clears the old item's flag first, so that at most one item has isSelected set
                // after the click.
                if (selectedRedeemable != null) {
                    selectedRedeemable!!.isSelected = false
                }

                item.isSelected = true
                selectedRedeemable = item
                // Rebinds every row, so both the old and the new row redraw their radio icon and
                // background.
                notifyDataSetChanged()
            }
        }
    }

    class CashbackRedeemableHolder(val binding: ItemCashbackBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
