/*
 * Shows a horizontal run of store search products as fixed-width cards with image, name and
 * prices, and can add one extra "view all" cell at the end. getItemCount adds that extra slot when
 * showViewAll is set, and getItemViewType marks index products.size as the view-all type.
 * onCreateViewHolder inflates the binding for that type, and onBindViewHolder casts the holder
 * back using the same position test. A tap on a product card passes that product to callback, and
 * a tap on the view-all cell calls navigationListener.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeSearch.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemSearchStoreProductBinding
import get.dukan.grocerydelivery.app.databinding.ItemSearchStoreProductViewAllBinding
import get.dukan.grocerydelivery.app.domain.model.store.SearchStoreProduct

class StoreSearchProductAdapter(
    val context: Context,
    private val itemWidth: Int,
    private val products: List<SearchStoreProduct>,
    private val currency: String,
    internal val callback: (SearchStoreProduct) -> Unit,
    internal val navigationListener: () -> Unit,
    private val showViewAll: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // With showViewAll set, 3 products give 4 items, and position 3 becomes the view-all cell.
        return if (showViewAll) {
            products.size + 1
        } else {
            products.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position products.size exists only when showViewAll has added the extra slot, so without
        // the flag every position is a product.
        return if (position == products.size && showViewAll) {
            ITEM_VIEW_ALL_TYPE
        } else {
            ITEM_PRODUCT_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This must stay the same test as in getItemViewType, because the cast below relies on the
        // holder having been created for that type; a mismatch would throw ClassCastException.
        if (position == products.size && showViewAll) {
            with(holder as ViewAllViewHolder) {
                binding.root.setOnClickListener { navigationListener.invoke() }
            }
        } else {
            with(holder as StoreSearchProductViewHolder) {
                val product = products[position]
                val binding = binding

                val logoImageView = binding.productLogoImageView
                val itemNameTextView = binding.productNameTextView
                val priceTextView = binding.productPriceTextView
                val oldPriceTextView = binding.productOldPriceTextView

                // The width passed to the constructor is set again on every bind, and
                // requestLayout makes the recycled view measure with it.
                binding.root.layoutParams.width = itemWidth
                binding.root.requestLayout()

                logoImageView.loadImage(product.image, R.drawable.ic_logo_placeholder, R.drawable.ic_logo_placeholder)
                itemNameTextView.text = product.name

                // The strike-through flag is OR-ed in, so binding the same recycled view again
                // leaves it set once.
                oldPriceTextView.paintFlags = oldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                // Priced-on-selection products show a fixed string instead of an amount and never
                // show the old price.
                if (product.shouldShowPriceOnSelection()) {
                    oldPriceTextView.visibility = View.GONE
                    priceTextView.text = context.getString(R.string.price_on_selection)
                } else {
                    priceTextView.text = formatPrice(currency, product.priceAfterDiscount)
                    // takeIf yields GONE only when there is no discount; with a discount it yields
                    // null and the elvis picks VISIBLE.
                    oldPriceTextView.visibility = View.GONE.takeIf { product.hasDiscount().not() } ?: View.VISIBLE
                    oldPriceTextView.text = formatPrice(currency, product.price)
                }
                binding.root.setOnClickListener { callback.invoke(product) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than the product type gets the view-all holder.
        return if (viewType == ITEM_PRODUCT_TYPE) {
            StoreSearchProductViewHolder(
                ItemSearchStoreProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            ViewAllViewHolder(
                ItemSearchStoreProductViewAllBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    inner class StoreSearchProductViewHolder(val binding: ItemSearchStoreProductBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewAllViewHolder(val binding: ItemSearchStoreProductViewAllBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * These ids only need to differ from each other; RecyclerView uses them to keep the two
         * holder kinds apart when recycling.
         */
        private const val ITEM_VIEW_ALL_TYPE = 10
        private const val ITEM_PRODUCT_TYPE = 20
    }
}
