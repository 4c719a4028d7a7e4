/*
 * Renders each ProductEntity in products as a cart row, building ItemCartBinding by hand from
 * item_cart and failing fast if any child view is absent. Binding fills the name, image,
 * description, special request, prices and quantity, and resets every stateful view to its
 * default. It then layers on a limit or error state: a matching CheckoutErrorProduct in
 * errorProducts wins, and otherwise a local check against maximumOrderQuantity applies. Clicks on
 * the plus, minus, delete and remove controls go to CartItemAction or CartItemClickListener with
 * this adapter, the product, its holder and an int that tells the controls apart. products and
 * errorProducts are read on every bind, so changes to them show only when rows are rebound.
 */
package get.dukan.grocerydelivery.app.presentation.view.cart

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dallevik.core.enum_.error.CustomerCheckoutProductsErrorType
import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.loadImage
import com.google.android.material.imageview.ShapeableImageView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.databinding.ItemCartBinding
import get.dukan.grocerydelivery.app.databinding.LayoutProductMaxQtyBinding
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutErrorProduct
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.presentation.util.DebouncedClickListener
import app.util.ComponentUtils

/**
 * Within this class only onQuantityChanged is invoked. The other three actions are public, so the
 * click helpers can reach them through the adapter reference they receive.
 */
class CartAdapter(
    val products: MutableList<ProductEntity>,
    val errorProducts: MutableList<CheckoutErrorProduct>,
    val cartStore: CartStore?,
    val onPlusClick: CartProductAmountAction,
    val onMinusClick: CartProductAmountAction,
    val onDeleteClick: CartProductAmountAction,
    val onQuantityChanged: CartProductAmountAction,
    val context: Context
) : RecyclerView.Adapter<CartAdapter.CartHolder>() {

    /**
     * Counts only products; errorProducts changes how rows look, not how many there are.
     */
    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartHolder {
        val view = ComponentUtils.inflateView(parent, R.layout.item_cart, parent, false)
        // Id reported when a required view is missing
        var id = R.id.controllersContainer
        // Lookups follow a fixed order and each one sets id first, so an absent view stops the
        // chain and the throw reports that view. For instance, a layout without plusImg passes
        // every earlier check and fails naming R.id.plusImg.
        val controllersContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.controllersContainer)
        if (controllersContainer != null) {
            id = R.id.deleteFromCartImg
            val deleteFromCartImg = ViewBindings.findChildViewById<ImageView>(view, R.id.deleteFromCartImg)
            if (deleteFromCartImg != null) {
                id = R.id.guideline
                val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
                if (guideline != null) {
                    id = R.id.itemOldPrice
                    val itemOldPrice = ViewBindings.findChildViewById<TextView>(view, R.id.itemOldPrice)
                    if (itemOldPrice != null) {
                        id = R.id.itemPrice
                        val itemPrice = ViewBindings.findChildViewById<TextView>(view, R.id.itemPrice)
                        if (itemPrice != null) {
                            id = R.id.itemQuantity
                            val itemQuantity = ViewBindings.findChildViewById<TextView>(view, R.id.itemQuantity)
                            if (itemQuantity != null) {
                                id = R.id.itemTitleTV
                                val itemTitleTV = ViewBindings.findChildViewById<TextView>(view, R.id.itemTitleTV)
                                if (itemTitleTV != null) {
                                    id = R.id.macQtyView
                                    val macQtyView = ViewBindings.findChildViewById<View>(view, R.id.macQtyView)
                                    if (macQtyView != null) {
                                        // The max-quantity area is an included layout, so its own
                                        // binding is created from the found view and nested inside
                                        // ItemCartBinding.
                                        val maxQtyBinding = LayoutProductMaxQtyBinding.bind(macQtyView)
                                        id = R.id.minusImg
                                        val minusImg = ViewBindings.findChildViewById<ImageView>(view, R.id.minusImg)
                                        if (minusImg != null) {
                                            id = R.id.plusImg
                                            val plusImg = ViewBindings.findChildViewById<ImageView>(view, R.id.plusImg)
                                            if (plusImg != null) {
                                                id = R.id.priceContainer
                                                val priceContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.priceContainer)
                                                if (priceContainer != null) {
                                                    id = R.id.productDescriptionTextView
                                                    val productDescriptionTextView =
                                                        ViewBindings.findChildViewById<TextView>(view, R.id.productDescriptionTextView)
                                                    if (productDescriptionTextView != null) {
                                                        id = R.id.productErrorTextView
                                                        val productErrorTextView =
                                                            ViewBindings.findChildViewById<TextView>(view, R.id.productErrorTextView)
                                                        if (productErrorTextView != null) {
                                                            id = R.id.productImageContainer
                                                            val productImageContainer = ViewBindings.findChildViewById<CardView>(view, R.id.productImageContainer)
                                                            if (productImageContainer != null) {
                                                                id = R.id.productImageView
                                                                val productImageView =
                                                                    ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.productImageView)
                                                                if (productImageView != null) {
                                                                    id = R.id.productInfoContainer
                                                                    val productInfoContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.productInfoContainer)
                                                                    if (productInfoContainer != null) {
                                                                        id = R.id.productNotAvailableContainer
                                                                        val productNotAvailableContainer =
                                                                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.productNotAvailableContainer)
                                                                        if (productNotAvailableContainer != null) {
                                                                            id = R.id.removeItemTV
                                                                            val removeItemTV =
                                                                                ViewBindings.findChildViewById<TextView>(view, R.id.removeItemTV)
                                                                            if (removeItemTV != null) {
                                                                                id = R.id.specialRequestContainer
                                                                                val specialRequestContainer =
                                                                                    ViewBindings.findChildViewById<LinearLayout>(view, R.id.specialRequestContainer)
                                                                                if (specialRequestContainer != null) {
                                                                                    id = R.id.specialRequestTextView
                                                                                    val specialRequestTextView =
                                                                                        ViewBindings.findChildViewById<TextView>(view, R.id.specialRequestTextView)
                                                                                    if (specialRequestTextView != null) {
                                                                                        // The root must be a ConstraintLayout, or this cast
                                                                                        // fails with ClassCastException. The returned holder
                                                                                        // keeps only the binding.
                                                                                        return CartHolder(
                                                                                            ItemCartBinding(
                                                                                                view as ConstraintLayout,
                                                                                                controllersContainer,
                                                                                                deleteFromCartImg,
                                                                                                guideline,
                                                                                                itemOldPrice,
                                                                                                itemPrice,
                                                                                                itemQuantity,
                                                                                                itemTitleTV,
                                                                                                maxQtyBinding,
                                                                                                minusImg,
                                                                                                plusImg,
                                                                                                priceContainer,
                                                                                                productDescriptionTextView,
                                                                                                productErrorTextView,
                                                                                                productImageContainer,
                                                                                                productImageView,
                                                                                                productInfoContainer,
                                                                                                productNotAvailableContainer,
                                                                                                removeItemTV,
                                                                                                specialRequestContainer,
                                                                                                specialRequestTextView
                                                                                            )
                                                                                        )
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds the first missing view's
        // resource id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: CartHolder, position: Int) {
        // Rows read products directly by position, so the list must stay in step with what the
        // adapter last reported to RecyclerView.
        val product = products[position]

        val binding = holder.binding
        val productImageView = binding.productImageView
        val productNotAvailableContainer = binding.productNotAvailableContainer
        val controllersContainer = binding.controllersContainer
        val productDescriptionTextView = binding.productDescriptionTextView
        val minusImg = binding.minusImg
        val deleteButton = binding.deleteFromCartImg
        val actualPriceTV = binding.itemOldPrice
        val plusImg = binding.plusImg
        // The same placeholder drawable is passed for both drawable arguments of loadImage.
        productImageView.loadImage(
            product.imageUrl,
            R.drawable.ic_logo_placeholder,
            R.drawable.ic_logo_placeholder
        )
        binding.itemTitleTV.text = product.name
        // Visibility is set in both branches because holders are recycled. A row that showed a
        // description must hide it when rebound to a product without one.
        if (product.hasDescription()) {
            productDescriptionTextView.text = product.getProductDescription()
            productDescriptionTextView.visibility = View.VISIBLE
        } else {
            productDescriptionTextView.visibility = View.GONE
        }

        // Visibility follows hasSpecialRequest(), and the text falls back to an empty string on
        // null, so a recycled row never keeps a previous product's request text.
        binding.specialRequestContainer.isVisible = product.hasSpecialRequest()
        binding.specialRequestTextView.text = product.specialRequest ?: ""

        // Plus and minus go through DebouncedClickListener with the control's own view and 200L,
        // while delete and remove use plain listeners. The last CartItemAction argument is 0 for
        // plus and 1 for minus.
        plusImg.setOnClickListener(DebouncedClickListener(
            plusImg,
            200L,
            CartItemAction(this, product, holder, 0)
        ))

        minusImg.setOnClickListener(DebouncedClickListener(
            minusImg,
            200L,
            CartItemAction(this, product, holder, 1)
        ))

        // CartItemClickListener is shared by this delete icon and the remove-item text further
        // down, with 0 here and 1 there.
        deleteButton.setOnClickListener(
            CartItemClickListener(
                this, product, holder, 0
            )
        )

        // cartStore may be null, in which case a null country code reaches formatPrice. The main
        // price is the total after discount, and the struck-through price is the total before it.
        binding.itemPrice.text =
            formatPrice(cartStore?.countryCode, product.getTotalPriceAfterDiscount())
        actualPriceTV.text = formatPrice(cartStore?.countryCode, product.getTotalPrice())
        binding.itemQuantity.text = product.quantity.toString()
        // Adding the strike-through flag with OR is idempotent, so repeated binds of one holder
        // leave it unchanged. The old price appears only when hasDiscount() is true.
        actualPriceTV.paintFlags = actualPriceTV.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        actualPriceTV.isVisible = product.hasDiscount()

        // The delete icon and the minus button share one slot: when isSingleItem() is true, delete
        // shows and minus hides; otherwise it is the reverse.
        if (product.isSingleItem()) {
            deleteButton.visibility = View.VISIBLE
            minusImg.visibility = View.GONE
        } else {
            deleteButton.visibility = View.GONE
            minusImg.visibility = View.VISIBLE
        }

        // Defaults are restored on every bind, before the error checks below, because a recycled
        // holder may still show a previous row's unavailable panel, limit message or disabled plus
        // button.
        controllersContainer.visibility = View.VISIBLE
        productNotAvailableContainer.visibility = View.GONE

        val maxQtyBinding = binding.macQtyView
        val maxQtyView = maxQtyBinding.root
        val qtyText = maxQtyBinding.maxQtyText
        maxQtyView.visibility = View.GONE

        plusImg.setImageResource(R.drawable.ic_plus_red)
        plusImg.isEnabled = true

        // A matching error entry takes priority over the local quantity check. Only the first
        // entry whose id equals the product's productId is used.
        if (errorProducts.any { it.id == product.productId }) {
            val productError = errorProducts.firstOrNull { it.id == product.productId }
            if (productError != null) {
                // MAX_QUANTITY disables plus and shows the limit message even when quantity is
                // below maximumOrderQuantity. With quantity 3 and maximum 5, the text is
                // max_qty_reached formatted with 5, since only a quantity above the maximum picks
                // max_qty_exceeded.
                if (productError.type == CustomerCheckoutProductsErrorType.MAX_QUANTITY) {
                    plusImg.setImageResource(R.drawable.ic_plus_red_disable)
                    plusImg.isEnabled = false

                    maxQtyView.visibility = View.VISIBLE
                    qtyText.text =
                        context.getString(
                            if (product.quantity > product.maximumOrderQuantity) R.string.max_qty_exceeded
                            else R.string.max_qty_reached,
                            product.maximumOrderQuantity
                        )

                    // When the error carries contextData, it is converted to Int and passed with
                    // the product to onQuantityChanged while the row is binding. Without
                    // contextData, nothing is reported.
                    productError.contextData?.toInt()?.let {
                        onQuantityChanged.invoke(product, it)
                    }
                } else {
                    // Any other error type replaces the quantity controls with the not-available
                    // panel and shows the error's own message.
                    controllersContainer.visibility = View.GONE
                    productNotAvailableContainer.visibility = View.VISIBLE

                    binding.productErrorTextView.text = productError.error
                }
            }
        } else if (product.quantity >= product.maximumOrderQuantity) {
            plusImg.setImageResource(R.drawable.ic_plus_red_disable)
            plusImg.isEnabled = false

            maxQtyView.visibility = View.VISIBLE
            qtyText.text =
                context.getString(
                    if (product.quantity > product.maximumOrderQuantity) R.string.max_qty_exceeded
                    else R.string.max_qty_reached,
                    product.maximumOrderQuantity
                )
        }

        // Set on every row, even when the not-available panel is hidden, with index 1 to tell it
        // apart from the delete icon.
        binding.removeItemTV.setOnClickListener(
            CartItemClickListener(
                this, product, holder, 1
            )
        )
    }

    /**
     * Declared inner, so each holder carries a reference to this adapter. It stores only the
     * binding, whose root is the row view.
     */
    inner class CartHolder(val binding: ItemCartBinding) : RecyclerView.ViewHolder(binding.root)

}
