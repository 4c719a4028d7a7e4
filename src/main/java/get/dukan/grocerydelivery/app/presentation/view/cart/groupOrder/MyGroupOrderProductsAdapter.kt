/*
 * Binds the current user's own group-order products as editable rows with plus, minus and delete
 * controls. Plus and minus clicks are debounced; delete and remove-unavailable taps go straight to
 * onProductRemove. Checkout errors are matched to rows by product id. A MAX_QUANTITY error keeps
 * the controls with plus disabled and a limit label, and also reports the limit through
 * onMaxQuantityReached. Any other error replaces the controls with an unavailable message. After
 * that, the row's own quantity against its maximum decides whether plus is disabled or enabled
 * again. The isFrozen and isReadOnly flags are read at bind time, so they only affect rows bound
 * after they change.
 */
package get.dukan.grocerydelivery.app.presentation.view.cart.groupOrder

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.enum_.error.CustomerCheckoutProductsErrorType
import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.databinding.GroupOrderCartProductItemBinding
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutErrorProduct
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.presentation.util.DebouncedClickListener
import get.dukan.grocerydelivery.app.presentation.view.cart.CartActionListener

class MyGroupOrderProductsAdapter(
    private val products: List<ProductEntity>,
    private val errorProducts: ArrayList<CheckoutErrorProduct>,
    private val cartStore: CartStore?,
    private val onQuantityIncrease: CartActionListener,
    private val onQuantityDecrease: CartActionListener,
    private val onProductRemove: CartActionListener,
    private val onMaxQuantityReached: CartActionListener,
    private val context: Context,
) :
    RecyclerView.Adapter<MyGroupOrderProductsAdapter.CartHolder>() {

    inner class CartHolder(val binding: GroupOrderCartProductItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * When true, rows with no checkout error hide the quantity controls; rows with an error ignore
     * it.
     */
    var isFrozen = false

    /**
     * When true, rows with a checkout error hide the remove-unavailable link; rows without an
     * error ignore it.
     */
    var isReadOnly = false

    override fun onBindViewHolder(holder: CartHolder, position: Int) {
        val cartProduct = products[position]
        val cartStore = cartStore
        val context = context
        val errorProducts = errorProducts
        val binding =
            holder.binding

        binding.apply {

            productImageView.loadImage(
                cartProduct.imageUrl,
                R.drawable.ic_logo_placeholder,
                R.drawable.ic_logo_placeholder
            )

            itemTitleText.text = cartProduct.name

            if (cartProduct.hasDescription()) {
                productDescriptionText.text = cartProduct.getProductDescription()
                productDescriptionText.visibility = View.VISIBLE
            } else {
                productDescriptionText.visibility = View.GONE
            }

            specialRequestContainer.visibility = if (cartProduct.hasSpecialRequest()) View.VISIBLE else View.GONE

            specialRequestText.text = cartProduct.specialRequest ?: ""

            itemPrice.text = formatPrice(cartStore?.countryCode, cartProduct.getTotalPriceAfterDiscount())

            // The old price is always filled and struck through; only its visibility depends on
            // hasDiscount.
            itemOldPrice.text = formatPrice(cartStore?.countryCode, cartProduct.getTotalPrice())
            itemOldPrice.paintFlags = itemOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            itemOldPrice.visibility =
                if (cartProduct.hasDiscount()) View.VISIBLE else View.GONE

            itemQuantity.text = cartProduct.quantity.toString()

            if (cartProduct.isSingleItem()) {
                deleteFromCartImg.visibility = View.VISIBLE
                minusImage.visibility = View.GONE
            } else {
                deleteFromCartImg.visibility = View.GONE
                minusImage.visibility = View.VISIBLE
            }


            // Repeated taps within 200 ms are debounced so rapid clicks do not fire several
            // quantity changes.
            plusImage.setOnClickListener(DebouncedClickListener(plusImage, 200L) {
                onQuantityIncrease.invoke(cartProduct)
            })

            minusImage.setOnClickListener(DebouncedClickListener(minusImage, 200L) {
                onQuantityDecrease.invoke(cartProduct)
            })


            // Delete is not debounced and passes the bound product straight to onProductRemove.
            deleteFromCartImg.setOnClickListener {
                onProductRemove.invoke(cartProduct)
            }

            // The unavailable-item link removes the product through the same callback as delete.
            removeUnAvailableItemText.setOnClickListener {
                onProductRemove.invoke(cartProduct)
            }


            // Only the first error whose id equals the row's productId is used; with no match the
            // elvis branch below runs instead.
            val errorProduct = errorProducts.firstOrNull { it.id == cartProduct.productId }
            errorProduct?.apply {
                // For example, with maximum 5 a quantity of 6 shows the exceeded text and 5 shows
                // the reached text; both are formatted with the maximum.
                if (type == CustomerCheckoutProductsErrorType.MAX_QUANTITY) {
                    controllersContainer.visibility = View.VISIBLE
                    productNotAvailableContainer.visibility = View.GONE
                    plusImage.setImageResource(R.drawable.ic_plus_red_disable)
                    plusImage.isEnabled = false

                    maxQtyBinding.root.visibility = View.VISIBLE
                    maxQtyBinding.maxQtyText.text = context.getString(
                        if (cartProduct.quantity > cartProduct.maximumOrderQuantity) {
                            R.string.max_qty_exceeded
                        } else {
                            R.string.max_qty_reached
                        }, cartProduct.maximumOrderQuantity
                    )

                    // onMaxQuantityReached fires on every bind of this row whenever contextData is
                    // present, with that value converted by toInt.
                    contextData?.let {
                        onMaxQuantityReached.invoke(cartProduct, it.toInt())
                    }
                } else {
                    // Any non-MAX_QUANTITY error hides all quantity controls and shows the error
                    // text in the unavailable container.
                    controllersContainer.visibility = View.GONE
                    productNotAvailableContainer.visibility = View.VISIBLE
                    productErrorText.text = error
                }
                if (isReadOnly) removeUnAvailableItemText.visibility = View.GONE else removeUnAvailableItemText.visibility =
                    View.VISIBLE
            } ?: apply {
                controllersContainer.visibility = if (isFrozen) View.GONE else View.VISIBLE
                productNotAvailableContainer.visibility = View.GONE
            }


            // This runs after the error block. It resets plus and the label only when there is no
            // MAX_QUANTITY error, so a limit the checkout reports below the product's maximum (for
            // example quantity 3, maximum 5) keeps plus disabled and the label shown.
            if (cartProduct.quantity >= cartProduct.maximumOrderQuantity) {
                // Quantity at or above the maximum always disables plus and shows the label, even
                // with no checkout error; at quantity 5 of 5 the label shows the reached text.
                plusImage.setImageResource(R.drawable.ic_plus_red_disable)
                plusImage.isEnabled = false

                maxQtyBinding.root.visibility = View.VISIBLE
                maxQtyBinding.maxQtyText.text = context.getString(
                    if (cartProduct.quantity > cartProduct.maximumOrderQuantity) {
                        R.string.max_qty_exceeded
                    } else {
                        R.string.max_qty_reached
                    }, cartProduct.maximumOrderQuantity
                )
            } else if (errorProduct?.type != CustomerCheckoutProductsErrorType.MAX_QUANTITY) {
                // Re-enabling here also restores plus for recycled holders that were disabled for
                // an earlier product.
                plusImage.setImageResource(R.drawable.ic_plus_red)
                plusImage.isEnabled = true
                maxQtyBinding.root.visibility = View.GONE
            }
        }

    }

    /**
     * The binding is inflated unattached, and RecyclerView adds the row to its parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartHolder {
        return CartHolder(
            GroupOrderCartProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
