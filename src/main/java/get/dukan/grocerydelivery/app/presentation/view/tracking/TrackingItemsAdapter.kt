/*
 * Shows the products of an order as rows with image, name, quantity, variant options, special
 * request and total price. The items list, currency and divider flag are set from outside and are
 * read during binding. Callers must set them and notify the adapter before the rows are bound.
 */
package get.dukan.grocerydelivery.app.presentation.view.tracking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemProductTrackingBinding
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderProduct

class TrackingItemsAdapter : RecyclerView.Adapter<TrackingItemsAdapter.TrackingItemsHolder>() {

    /**
     * Filled by the caller; the adapter never changes this list or notifies about it.
     */
    val items: ArrayList<OrderProduct> = arrayListOf()
    /**
     * Passed to formatPrice for every row's total, so it should be set before the rows are bound.
     */
    var currency = ""
    /**
     * Hides the divider on every row at once, not on single rows.
     */
    var isDividerHidden = false
    /** Set by the order details screen; the rows show the same either way. */
    var areAddonsIncluded = true

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TrackingItemsHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackingItemsHolder {
        val itemBinding = ItemProductTrackingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrackingItemsHolder(itemBinding)
    }

    inner class TrackingItemsHolder(
        val binding: ItemProductTrackingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(product: OrderProduct) {
            with(binding) {
                itemImageView.loadImage(product.image, R.drawable.ic_logo_placeholder, R.drawable.ic_logo_placeholder)
                divider.setVisibility(View.VISIBLE.takeIf { !isDividerHidden } ?: View.GONE)
                nameTV.text = product.name
                // A quantity of zero or less hides the quantity text, although the text is still
                // set.
                itemQuantityTextView.visibility = View.VISIBLE
                    .takeIf { product.quantity > 0 }
                    ?: View.GONE
                itemQuantityTextView.text = "x${product.quantity}"
                productVariantOptionsDescriptionTextView.text = product.getProductVariantOptionsDescription()

                // Visibility follows hasSpecialRequest, while the text below is replaced only when
                // specialRequest is non-null.
                specialMessageContainer.visibility = View.VISIBLE
                    .takeIf { product.hasSpecialRequest() } ?: View.GONE
                product.specialRequest?.let {
                    specialRequestTextView.text = it
                }

                // Shows totalPrice, not a unit price, in the adapter-wide currency.
                priceTV.text = formatPrice(currency, product.totalPrice)
            }
        }
    }
}
