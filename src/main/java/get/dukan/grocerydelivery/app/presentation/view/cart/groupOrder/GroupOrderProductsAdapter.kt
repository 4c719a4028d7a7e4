/*
 * Shows another participant's group-order products as read-only rows: image, name, optional
 * description and special request, discounted total, quantity and a struck-through original total
 * when a discount applies. The quantity controls container is always hidden, so no click handlers
 * are set. Prices are formatted with the cart store's country code, which may be null.
 */
package get.dukan.grocerydelivery.app.presentation.view.cart.groupOrder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.GroupOrderCartProductItemBinding
import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderCartProduct
import get.dukan.grocerydelivery.app.domain.model.store.CartStore

class GroupOrderProductsAdapter(
    private val products: List<GroupOrderCartProduct>,
    private val cartStore: CartStore?,
) :
    RecyclerView.Adapter<GroupOrderProductsAdapter.CartHolder>() {

    inner class CartHolder(val binding: GroupOrderCartProductItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: CartHolder, position: Int) {
        val cartProduct = products[position]
        val cartStore = cartStore
        val binding =
            holder.binding

        binding.apply {

            // The same placeholder drawable is passed for both drawable arguments.
            productImageView.loadImage(
                cartProduct.image,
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

            // A null special request becomes an empty string so a recycled row does not keep the
            // previous product's text.
            specialRequestText.text = cartProduct.specialRequest ?: ""

            itemPrice.text = formatPrice(cartStore?.countryCode, cartProduct.totalPriceAfterDiscount)

            itemQuantity.text = cartProduct.quantity.toString()

            // When totalPrice is null, return@let skips both the text and the strike-through flag,
            // leaving whatever the holder last showed; visibility below still follows hasDiscount.
            cartProduct.totalPrice.let {
                itemOldPrice.text = formatPrice(cartStore?.countryCode, it ?: return@let)
                itemOldPrice.paintFlags = itemOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            itemOldPrice.visibility =
                if (cartProduct.hasDiscount()) View.VISIBLE else View.GONE

            // A single-item product shows the delete icon in place of the minus icon.
            if (cartProduct.isSingleItem()) {
                deleteFromCartImg.visibility = View.VISIBLE
                minusImage.visibility = View.GONE
            } else {
                deleteFromCartImg.visibility = View.GONE
                minusImage.visibility = View.VISIBLE
            }

            // Hidden on every bind, so the delete, minus and plus controls never show in this
            // list.
            controllersContainer.visibility = View.GONE
        }

    }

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
