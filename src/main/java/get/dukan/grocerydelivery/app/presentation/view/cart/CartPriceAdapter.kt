/*
 * Shows ItemLine price rows in a RecyclerView. The list is given at construction, refresh swaps
 * its contents, and each bind fills one key/value row from an ItemLine's left and right sides. The
 * row's info icon gets a CartPriceItemClickListener built from this adapter and the chosen side.
 */
package get.dukan.grocerydelivery.app.presentation.view.cart

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.databinding.ItemKeyValueBinding
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLine
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLineInfo

/**
 * The price lines of a checkout summary (cart, checkout, BIN offer and info dialogs): one row per
 * ItemLine, left side as the key, right side as the value. A side with info shows the info icon,
 * whose click hands that info to [onInfoClick].
 */
class CartPriceAdapter(
    private val context: Context,
    val items: MutableList<ItemLine>,
    val onInfoClick: (ItemLineInfo?) -> Unit
) : RecyclerView.Adapter<CartPriceAdapter.CartPriceHolder>() {

    /**
     * Clears and refills the same list object passed to the constructor, so the caller's list
     * changes too, then redraws every row.
     */
    fun refresh(lines: List<ItemLine>) {
        items.clear()
        items.addAll(lines)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CartPriceHolder(ItemKeyValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CartPriceHolder, position: Int) = holder.bind(items[position])

    inner class CartPriceHolder(val binding: ItemKeyValueBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(line: ItemLine) = with(binding) {
            // Visibility is set both ways on each bind because recycled holders keep the state of
            // the row they showed before.
            dividerImageView.visibility = if (line.hasBorderTop) View.VISIBLE else View.GONE
            keyTextView.text = line.left.value
            valueTextView.text = line.right.value
            descriptionTextView.text = line.left.description
            descriptionTextView.visibility = if (line.left.description.isNullOrBlank()) View.GONE else View.VISIBLE
            strikethroughValueTextView.text = line.right.strikethrough
            // OR-ing the flag keeps it set, so repeating it on a recycled row changes nothing.
            strikethroughValueTextView.paintFlags = strikethroughValueTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            strikethroughValueTextView.visibility = if (line.right.strikethrough.isNullOrBlank()) View.GONE else View.VISIBLE
            unlimitedBadgeView.visibility = if (line.left.cariUnlimitedLogo || line.right.cariUnlimitedLogo) View.VISIBLE else View.GONE
            // Left wins when both sides have info. With left info null and right info set, the
            // right side is used. With both null, the right side is used and the icon is hidden.
            val side = if (line.left.info != null) line.left else line.right
            infoImageView.visibility = if (side.info != null) View.VISIBLE else View.GONE
            infoImageView.setOnClickListener(CartPriceItemClickListener(this@CartPriceAdapter, side, 0))
        }
    }
}
