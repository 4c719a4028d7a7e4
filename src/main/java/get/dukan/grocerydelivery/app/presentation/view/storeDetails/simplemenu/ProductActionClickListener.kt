/*
 * Forwards clicks on a product grid cell to one of the callbacks on SimpleMenuProductsGridAdapter,
 * chosen by the integer action given at construction. The holder's absolute adapter position is
 * read on each click, so lookups follow the cell's current row rather than the row it had when the
 * listener was created. Cart clicks also show or hide the maximum-quantity notice and enable or
 * disable the plus button on the holder's binding.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu

import android.view.View
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.store.Product

class ProductActionClickListener(
    private val adapter: SimpleMenuProductsGridAdapter,
    private val product: Product,
    holder: SimpleMenuProductsGridAdapter.ProductHolder,
    private val action: Int
) : View.OnClickListener {

    private val holder: SimpleMenuProductsGridAdapter.ProductHolder = holder

    /**
     * Takes the holder before the product and delegates to the primary constructor, so callers can
     * pass either order.
     */
    constructor(
        adapter: SimpleMenuProductsGridAdapter,
        holder: SimpleMenuProductsGridAdapter.ProductHolder,
        product: Product,
        action: Int
    ) : this(adapter, product, holder, action)

    override fun onClick(view: View) {
        // action picks which adapter callback the click is forwarded to
        when (action) {
            1 -> {
                // The item at the holder's position gives a category name, which sectionsByName
                // maps to a section. When no section matches, or its position is null, the click
                // is dropped.
                val section = adapter.sectionsByName[adapter.items[holder.absoluteAdapterPosition].categoryName]
                section?.position?.let { categoryPosition ->
                    adapter.onProductClick.invoke(product, categoryPosition, holder.absoluteAdapterPosition)
                }
            }
            2 -> {
                adapter.onCartActionCallback.invoke(product)
                // This is checked after the callback has run. For example, cartQuantity 6 against
                // maximumOrderQuantity 5 disables the plus button and shows the notice with 5
                // filled into the max_qty string. At 5 or below, the notice is hidden and the
                // button is enabled again.
                if (product.cartQuantity > product.maximumOrderQuantity) {
                    val maxQtyBinding = holder.binding.maxQtyBinding
                    val productBtn = holder.binding.plusMultiButton
                    productBtn.setEnabled(false)
                    maxQtyBinding.root.visibility = View.VISIBLE
                    maxQtyBinding.maxQtyText.text = String.format(
                        adapter.context.getString(R.string.max_qty),
                        product.maximumOrderQuantity.toString()
                    )
                } else {
                    holder.binding.maxQtyBinding.root.visibility = View.GONE
                    holder.binding.plusMultiButton.setEnabled(true)
                }
            }
            3 -> {
                val section = adapter.sectionsByName[adapter.items[holder.absoluteAdapterPosition].categoryName]
                section?.position?.let { categoryPosition ->
                    adapter.onProductSecondaryClick.invoke(product, categoryPosition, holder.absoluteAdapterPosition)
                }
            }
            0 -> {
                val section = adapter.sectionsByName[adapter.items[holder.absoluteAdapterPosition].categoryName]
                section?.position?.let { categoryPosition ->
                    adapter.onProductSecondaryClick.invoke(product, categoryPosition, holder.absoluteAdapterPosition)
                }
            }
            else -> {
                // Any action value not matched above sends the product to the quantity callback
                // and shows the single add button.
                adapter.onCartQuantityCallback.invoke(product)
                holder.binding.addSingleButton.visibility = View.VISIBLE
            }
        }
    }
}
