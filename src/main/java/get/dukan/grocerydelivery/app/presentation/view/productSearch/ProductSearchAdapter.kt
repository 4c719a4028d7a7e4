/*
 * Binds search results to product rows that show the image, name, price and cart controls, and
 * reports taps through the callbacks passed in. submitList replaces the contents of products in
 * place and redraws every row, so the list given to the constructor is the one the adapter keeps
 * reading. Each bind sets which add, minus, delete and max-quantity views are shown from the
 * product's cart state, options, availability and maximum order quantity. The cart callbacks
 * receive the product with a position so the caller can refresh that row.
 */
package get.dukan.grocerydelivery.app.presentation.view.productSearch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.asRegularPrice
import com.dallevik.core.util.gone
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemSearchProductBinding
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.model.store.ProductAvailabilityStatus

class ProductSearchAdapter(
    val products: ArrayList<Product>,
    private val cartStore: CartStore,
    val onAddToCart: (Product, Int) -> Unit,
    val onRemoveFromCart: (Product, Int) -> Unit,
    val onProductClick: (Product) -> Unit,
    private val onItemSelected: (position: Int) -> Unit,
    private val context: Context,
) : RecyclerView.Adapter<ProductSearchAdapter.ProductSearchHolder>() {

    class ProductSearchHolder(val binding: ItemSearchProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    override fun getItemCount() = products.size

    /** Shows [list] in place of the rows, then runs [commitCallback]. */
    fun submitList(list: List<Product?>, commitCallback: () -> Unit) {
        products.clear()
        // Null entries are dropped, so the row count can be smaller than the list; for example,
        // three entries with one null give two rows.
        products.addAll(list.filterNotNull())
        // No diff is computed, so every row is marked for rebinding, and commitCallback runs right
        // after that notice.
        notifyDataSetChanged()
        commitCallback()
    }

    override fun onBindViewHolder(holder: ProductSearchHolder, position: Int) {
        val product = products[position]

        holder.binding.apply {
            productImg.loadImage(product.images?.firstOrNull())
            productTitleTV.text = product.name

            // A product priced on selection shows a fixed label instead of a price. Otherwise the
            // discounted price is formatted for the store's country code, and a null price clears
            // the field so it does not keep a recycled row's text.
            if (product.shouldShowPriceOnSelection()) {
                productPriceTV.text = root.context.getString(R.string.price_on_selection)
            } else {
                product.priceAfterDiscount?.let {
                    productPriceTV.text = asRegularPrice(cartStore.countryCode, it.toDouble())
                } ?: run {
                    productPriceTV.text = ""
                }
            }

            // Every branch sets each control it touches, because holders are reused and would
            // otherwise keep the state of the last product bound to them.
            if (product.isAddedToCart) {
                amountTV.text = product.cartQuantity.toString()
                plusMinusController.visibility = View.VISIBLE

                plusSingleBtn.gone()
                // A product with options is only offered delete. A plain product shows minus above
                // quantity 1 and delete at exactly 1, so quantity 3 shows minus and quantity 1
                // shows delete.
                if (product.hasOptions) {
                    minusMultiBtn.gone()
                    deleteMultiBtn.visibility = View.VISIBLE
                } else {
                    if (product.cartQuantity == 1) {
                        minusMultiBtn.gone()
                        deleteMultiBtn.visibility = View.VISIBLE
                    } else {
                        minusMultiBtn.visibility = View.VISIBLE
                        deleteMultiBtn.gone()
                    }
                }
            } else {
                plusMinusController.gone()
                plusSingleBtn.visibility = View.VISIBLE
            }
            // Any status other than these two changes nothing here, and the row keeps whatever the
            // holder showed before.
            when (product.availabilityStatus) {
                ProductAvailabilityStatus.AVAILABLE -> {
                    root.isClickable = true
                    amountControlContainer.visibility = View.VISIBLE
                    unavailableProductOverlay.gone()
                    unavailableProductTextView.gone()
                }

                ProductAvailabilityStatus.UNAVAILABLE -> {
                    root.isClickable = false
                    unavailableProductOverlay.visibility = View.VISIBLE
                    unavailableProductTextView.visibility = View.VISIBLE
                    // INVISIBLE keeps the container's space, so the row does not shift when the
                    // controls are hidden.
                    amountControlContainer.visibility = View.INVISIBLE
                    plusMinusController.gone()
                }

                else -> {}
            }
            // At or above the maximum, plus is disabled and a notice shows the limit; for example,
            // quantity 5 with maximum 5 disables it, while quantity 4 re-enables it.
            if (product.cartQuantity >= product.maximumOrderQuantity){
                plusMultiBtn.setImageResource(R.drawable.ic_plus_red_disable)
                plusMultiBtn.isEnabled = false
                macQtyView.root.visibility = View.VISIBLE
                macQtyView.maxQtyTextView.text = context.getString(R.string.max_qty).format(product.maximumOrderQuantity)
            }else{
                plusMultiBtn.setImageResource(R.drawable.ic_plus_red)
                plusMultiBtn.isEnabled = true
                macQtyView.root.gone()
            }

            root.setOnClickListener { onProductClick(product) }
            // setOnClickListener makes the view clickable again, so an unavailable row has to
            // clear isClickable after the listener is set.
            if (product.availabilityStatus == ProductAvailabilityStatus.UNAVAILABLE) {
                root.isClickable = false
            }

            plusSingleBtn.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, so it gives the row's
                // current place even if rows moved after this bind.
                onAddToCart(product, holder.bindingAdapterPosition)
            }
            plusMultiBtn.setOnClickListener {
                onAddToCart(product, holder.bindingAdapterPosition)
            }

            minusMultiBtn.setOnClickListener {
                // The position is found with indexOf when the tap happens, which uses Product's
                // equals and returns the first match.
                onRemoveFromCart(product, products.indexOf(product))
            }
            deleteMultiBtn.setOnClickListener {
                onRemoveFromCart(product, products.indexOf(product))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductSearchHolder(
            ItemSearchProductBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
}
