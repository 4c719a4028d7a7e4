/*
 * Shows a list of Product items in a RecyclerView, either as grid cells or as vertical rows, with
 * the layout fixed once by the isGrid constructor flag. DiffCallback matches items by id and
 * compares them by a fixed set of fields. When cartQuantity differs, it emits a Bundle payload,
 * and the three-argument onBindViewHolder then redraws only the cart controls and the max-quantity
 * notice. Each bind first copies the views of the chosen binding class into shared nullable
 * locals, so one code path serves both layouts. Taps go out through the constructor callbacks,
 * which receive the product captured at the last full bind and the position read at click time.
 */
package get.dukan.grocerydelivery.app.presentation.view.products

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.setViewEnabled

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemProductGridBinding
import get.dukan.grocerydelivery.app.databinding.ItemProductVerticalBinding
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.model.store.ProductAvailabilityStatus
import get.dukan.grocerydelivery.app.presentation.view.component.imageCarouselView.ImageCarouselView

import timber.log.Timber

/**
 * isDimmed greys out and disables the add and plus/minus controls on every row. onItemClick and
 * onItemSelect are called with the product and its current adapter position. onDecrementClick and
 * onDeleteClick get only the product.
 */
class ProductAdapter(
    private val isGrid: Boolean,
    private val currencyCode: String,
    private val isDimmed: Boolean,
    val onItemClick: ProductsSelectionAction,
    val onItemSelect: ProductPositionCallback,
    private val onDecrementClick: ProductsFragmentCallback,
    val onDeleteClick: ProductsFragmentCallback
) : ListAdapter<Product, ProductAdapter.ProductViewHolder>(ProductAdapter.DiffCallback()) {

    init {
        // RecyclerView rejects a change to stable-id mode once observers are registered, so it is
        // set here in init before the adapter can be attached.
        setHasStableIds(true)
    }

    /**
     * Widens the protected ListAdapter accessor to public, so code holding the adapter can read
     * the product at a position.
     */
    public override fun getItem(position: Int): Product = super.getItem(position)

    /**
     * The Long id is the hash of the product id, so the same product keeps the same stable id
     * across list submissions and reorders.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // isGrid never changes after construction, so every position in one adapter reports the
        // same view type.
        return if (isGrid) VIEW_TYPE_GRID else VIEW_TYPE_VERTICAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // Any view type other than VIEW_TYPE_GRID falls through to the vertical layout.
        return when (viewType) {
            VIEW_TYPE_GRID -> {
                val binding = ItemProductGridBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The holder records which layout it was built with; the description step of the
                // full bind reads this flag.
                ProductViewHolder(binding, isGrid = true)
            }
            else -> {
                val binding = ItemProductVerticalBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProductViewHolder(binding, isGrid = false)
            }
        }
    }

    /**
     * Full bind that redraws every part of the row. It is reached directly and also from the
     * payload overload when no payload is present.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = getItem(position)
        Timber.d("Full bind for product id=${item.id}, cartQuantity=${item.cartQuantity}")
        // holder.binding is one of the two generated binding classes; the when below maps its
        // like-named views into the nullable locals declared above.
        val binding = holder.binding

        // Extract common fields based on view type
        val productImageCarousel: ImageCarouselView?
        val productNameTextView: TextView?
        val productPriceTextView: TextView?
        val productOldPriceTextView: TextView?
        val addSingleButton: View?
        val plusMinusController: View?
        val minusMultiButton: View?
        val deleteMultiButton: View?
        val plusMultiButton: ImageView?
        val amountTextView: TextView?
        val unavailableProductOverlay: View?
        val unavailableProductTextView: View?
        val amountControlContainer: View?
        val maxQtyLayout: View?
        val maxQtyTextView: TextView?
        val productDescriptionTextView: TextView?

        when (binding) {
            is ItemProductVerticalBinding -> {
                productImageCarousel = binding.productImageCarousel
                productNameTextView = binding.productNameTextView
                productPriceTextView = binding.productPriceTextView
                productOldPriceTextView = binding.productOldPriceTextView
                addSingleButton = binding.addSingleButton
                plusMinusController = binding.plusMinusController
                minusMultiButton = binding.minusMultiButton
                deleteMultiButton = binding.deleteMultiButton
                plusMultiButton = binding.plusMultiButton
                amountTextView = binding.amountTextView
                unavailableProductOverlay = binding.unavailableProductOverlay
                unavailableProductTextView = binding.unavailableProductTextView
                // The vertical row has a dedicated container for the amount controls.
                amountControlContainer = binding.amountControlContainer
                maxQtyLayout = binding.maxQtyBinding.root
                maxQtyTextView = binding.maxQtyBinding.maxQtyText
                productDescriptionTextView = binding.productDescriptionTextView
            }
            is ItemProductGridBinding -> {
                productImageCarousel = binding.productImageCarousel
                productNameTextView = binding.productNameTextView
                productPriceTextView = binding.productPriceTextView
                productOldPriceTextView = binding.productOldPriceTextView
                addSingleButton = binding.addSingleButton
                plusMinusController = binding.plusMinusController
                minusMultiButton = binding.minusMultiButton
                deleteMultiButton = binding.deleteMultiButton
                plusMultiButton = binding.plusMultiButton
                amountTextView = binding.amountTextView
                unavailableProductOverlay = binding.unavailableProductOverlay
                unavailableProductTextView = binding.unavailableProductTextView
                // The grid cell has no such container, so its whole root stands in; the AVAILABLE
                // branch below then makes the entire cell visible.
                amountControlContainer = binding.root
                maxQtyLayout = binding.maxQtyBinding.root
                maxQtyTextView = binding.maxQtyBinding.maxQtyText
                productDescriptionTextView = null // grid has no description TextView
            }
            else -> throw IllegalArgumentException("Invalid binding type")
        }


        // Bind data
        val firstImageOnly = when (binding) {
            is ItemProductVerticalBinding -> if (binding.productImageCarousel != null) listOf(item.images?.firstOrNull() ?: "") else item.images
            else -> item.images
        }

        // A vertical row whose carousel exists gets a one-element list holding the first image, or
        // an empty string when there are no images. The grid gets the full list. A tap on any
        // carousel image is routed to onItemClick, just like a tap on the row.
        productImageCarousel?.setImagesCarouselItems(firstImageOnly)
            ?.setOnItemClickListener(object : ImageCarouselView.OnItemClickListener {
                override fun onItemClicked(uri: String, position: Int) {
                    onItemClick(item, holder.bindingAdapterPosition)
                }
            })

        productNameTextView?.text = item.name
        // The strike-through flag is OR-ed into the existing flags, so repeated binds on a
        // recycled view leave it set once.
        productOldPriceTextView?.let { tv ->
            tv.paintFlags = tv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // Handle price display
        if (item.shouldShowPriceOnSelection()) {
            // In price-on-selection mode the struck-through old price is hidden, and a fixed label
            // replaces the price.
            productOldPriceTextView?.visibility = View.GONE
            productPriceTextView?.text = holder.itemView.context.getString(R.string.price_on_selection)
        } else {
            // The price is cleared first, so a null priceAfterDiscount cannot leave text behind
            // from the product this recycled holder showed before.
            productPriceTextView?.text = ""
            item.priceAfterDiscount?.let { priceAfterDiscount ->
                productPriceTextView?.text = formatPrice(currencyCode, priceAfterDiscount)
            }
            // The old price shows only when both prices are present and the list price is strictly
            // higher. For example, 10 and 8 shows a struck-through 10 next to 8, while 10 and 10
            // hides it.
            productOldPriceTextView?.visibility = if (item.price != null && item.priceAfterDiscount != null && item.price!! > item.priceAfterDiscount!!) View.VISIBLE else View.GONE
            item.price?.let { itemPrice ->
                productOldPriceTextView?.text = formatPrice(currencyCode, itemPrice)
            }
        }

        // Handle max quantity logic
        if (item.cartQuantity >= item.maximumOrderQuantity) {
            // Reaching the limit disables plus. For example, cartQuantity 5 with
            // maximumOrderQuantity 5 disables plus, swaps in the disabled icon and shows the
            // max_qty text formatted with "5". At quantity 4, plus stays enabled and the notice is
            // hidden.
            plusMultiButton?.isEnabled = false
            maxQtyLayout?.visibility = View.VISIBLE
            maxQtyTextView?.text = holder.itemView.context.getString(R.string.max_qty).format(item.maximumOrderQuantity.toString())
            plusMultiButton?.setImageResource(R.drawable.ic_plus_red_disable)
        } else {
            maxQtyLayout?.visibility = View.GONE
            plusMultiButton?.isEnabled = true
            plusMultiButton?.setImageResource(R.drawable.ic_plus_red)
        }

        // Handle cart state
        if (item.isAddedToCart) {
            // In the cart, the add button is swapped for the plus/minus controller showing the
            // current quantity.
            amountTextView?.text = item.cartQuantity.toString()
            plusMinusController?.visibility = View.VISIBLE
            addSingleButton?.visibility = View.GONE
            // At quantity 1, or for products with options or variants, delete replaces minus, so
            // the only way down is removal. For example, quantity 3 with no options shows minus.
            if (item.cartQuantity == 1 || item.hasOptions || item.hasVariants) {
                deleteMultiButton?.visibility = View.VISIBLE
                minusMultiButton?.visibility = View.GONE
            } else {
                deleteMultiButton?.visibility = View.GONE
                minusMultiButton?.visibility = View.VISIBLE
            }
        } else {
            plusMinusController?.visibility = View.GONE
            addSingleButton?.visibility = View.VISIBLE
        }

        // Handle description
        productDescriptionTextView?.let { textView ->
            if (!holder.isGrid && item.description != null) {
                // The description appears only in vertical rows and only when it is non-null. Grid
                // cells have no description view, so this block is skipped for them.
                textView.visibility = View.VISIBLE
                textView.text = item.description
            } else {
                textView.visibility = View.GONE
            }
        }

        // Set click listeners
        addSingleButton?.setOnClickListener {
            // Click lambdas capture item from this full bind, and payload binds do not reattach
            // them; the position is read at click time, as rows can move without a new bind.
            onItemSelect(item, holder.bindingAdapterPosition)
        }
        // Plus reports the same selection event as the add button; the receiver decides what
        // adding means.
        plusMultiButton?.setOnClickListener { onItemSelect(item, holder.bindingAdapterPosition) }
        // Minus passes only the product, with no position.
        minusMultiButton?.setOnClickListener { onDecrementClick(item) }
        deleteMultiButton?.setOnClickListener {
            onDeleteClick(item)
            // The row switches back to the add button at once, without waiting for a new list to
            // arrive through the diff.
            plusMinusController?.visibility = View.GONE
            addSingleButton?.visibility = View.VISIBLE
        }
        // Tapping anywhere on the row opens the product through the same callback as a carousel
        // tap.
        holder.itemView.setOnClickListener {
            onItemClick(item, holder.bindingAdapterPosition)
        }

        // Handle dimming and availability status
        if (isDimmed) {
            // Dimming lowers opacity to 0.3 and disables the add button and the controller through
            // setViewEnabled.
            addSingleButton?.alpha = 0.3f
            addSingleButton?.let { setViewEnabled(it, false) }
            plusMinusController?.alpha = 0.3f
            plusMinusController?.let { setViewEnabled(it, false) }
        }
        // Availability is applied last, so it overrides the cart-state visibility set above.
        when (item.availabilityStatus) {
            ProductAvailabilityStatus.AVAILABLE -> {
                unavailableProductOverlay?.visibility = View.GONE
                unavailableProductTextView?.visibility = View.GONE
                amountControlContainer?.visibility = View.VISIBLE
            }

            ProductAvailabilityStatus.UNAVAILABLE -> {
                // setOnClickListener above marks the row clickable, so this must come after it to
                // take effect.
                holder.itemView.isClickable = false
                unavailableProductOverlay?.visibility = View.VISIBLE
                unavailableProductTextView?.visibility = View.VISIBLE
                // Unavailable products hide both the add button and the controller, whatever the
                // cart state is.
                addSingleButton?.visibility = View.GONE
                plusMinusController?.visibility = View.GONE
            }
        }
    }

    /**
     * Payload bind. An empty payload list means a plain rebind and goes to the full bind;
     * otherwise only the cart-related views are touched.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            Timber.d("Payload bind for product id=${item.id}")
            // Only the first payload is read, and it is cast to Bundle. These payloads are
            // produced by DiffCallback.getChangePayload.
            val bundle = payloads[0] as Bundle
            val binding = holder.binding

            // Extract common fields
            val addSingleButton: View?
            val plusMinusController: View?
            val minusMultiButton: View?
            val deleteMultiButton: View?
            val amountTextView: TextView?
            val maxQtyLayout: View?
            val maxQtyTextView: TextView?
            val plusMultiButton: ImageView?

            when (binding) {
                is ItemProductVerticalBinding -> {
                    addSingleButton = binding.addSingleButton
                    plusMinusController = binding.plusMinusController
                    minusMultiButton = binding.minusMultiButton
                    deleteMultiButton = binding.deleteMultiButton
                    amountTextView = binding.amountTextView
                    maxQtyLayout = binding.maxQtyBinding.root
                    maxQtyTextView = binding.maxQtyBinding.maxQtyText
                    plusMultiButton = binding.plusMultiButton
                }
                is ItemProductGridBinding -> {
                    addSingleButton = binding.addSingleButton
                    plusMinusController = binding.plusMinusController
                    minusMultiButton = binding.minusMultiButton
                    deleteMultiButton = binding.deleteMultiButton
                    amountTextView = binding.amountTextView
                    maxQtyLayout = binding.maxQtyBinding.root
                    maxQtyTextView = binding.maxQtyBinding.maxQtyText
                    plusMultiButton = binding.plusMultiButton
                }
                else -> throw IllegalArgumentException("Invalid binding type")
            }

            // The key is only a trigger. The values shown are read from the current item, not from
            // the bundle, and the same rules as in the full bind are repeated.
            if (bundle.containsKey("cartQuantity")) {
                Timber.d("Payload update: id=${item.id}, cartQuantity=${item.cartQuantity}, isAddedToCart=${item.isAddedToCart}")
                if (item.cartQuantity >= item.maximumOrderQuantity) {
                    plusMultiButton?.isEnabled = false
                    maxQtyLayout?.visibility = View.VISIBLE
                    maxQtyTextView?.text = holder.itemView.context.getString(R.string.max_qty).format(item.maximumOrderQuantity.toString())
                    plusMultiButton?.setImageResource(R.drawable.ic_plus_red_disable)
                } else {
                    maxQtyLayout?.visibility = View.GONE
                    plusMultiButton?.isEnabled = true
                    plusMultiButton?.setImageResource(R.drawable.ic_plus_red)
                }
                if (item.isAddedToCart) {
                    amountTextView?.text = item.cartQuantity.toString()
                    Timber.d("Set amountTV to ${item.cartQuantity}")
                    plusMinusController?.visibility = View.VISIBLE
                    addSingleButton?.visibility = View.GONE
                    if (item.cartQuantity == 1 || item.hasOptions || item.hasVariants) {
                        deleteMultiButton?.visibility = View.VISIBLE
                        minusMultiButton?.visibility = View.GONE
                    } else {
                        deleteMultiButton?.visibility = View.GONE
                        minusMultiButton?.visibility = View.VISIBLE
                    }
                } else {
                    plusMinusController?.visibility = View.GONE
                    addSingleButton?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The root view is chosen by the binding type. Any other ViewBinding throws while the holder
     * is being constructed.
     */
    inner class ProductViewHolder(val binding: ViewBinding, val isGrid: Boolean) : RecyclerView.ViewHolder(
        when (binding) {
            is ItemProductVerticalBinding -> binding.root
            is ItemProductGridBinding -> binding.root
            else -> throw IllegalArgumentException("Invalid binding type")
        }
    )

    companion object {
        // View type ids returned by getItemViewType and matched in onCreateViewHolder.
        const val VIEW_TYPE_VERTICAL = 0
        const val VIEW_TYPE_GRID = 1
    }

    /**
     * Diff rules that ListAdapter uses to turn a submitted list into item moves, changes and
     * partial updates.
     */
    class DiffCallback : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            // Identity is the product id alone, so a product whose other fields change is reported
            // as changed rather than removed and reinserted.
            val result = oldItem.id == newItem.id
            Timber.d("areItemsTheSame: ${oldItem.id} vs ${newItem.id} -> $result")
            return result
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            // Compares each drawn field; id is handled by areItemsTheSame. Images match element by
            // element and in order: ["a","b"] against ["a","b"] matches, two null lists match, and
            // null against an empty list does not.
            val isSame = oldItem.cartQuantity == newItem.cartQuantity &&
                    oldItem.isAddedToCart == newItem.isAddedToCart &&
                    oldItem.name == newItem.name &&
                    oldItem.price == newItem.price &&
                    oldItem.priceAfterDiscount == newItem.priceAfterDiscount &&
                    oldItem.availabilityStatus == newItem.availabilityStatus &&
                    oldItem.description == newItem.description &&
                    oldItem.hasOptions == newItem.hasOptions &&
                    oldItem.hasVariants == newItem.hasVariants &&
                    oldItem.maximumOrderQuantity == newItem.maximumOrderQuantity &&
                    (oldItem.images?.let { oldImages -> newItem.images?.let { newImages -> oldImages.size == newImages.size && oldImages.zip(newImages).all { (o, n) -> o == n } } ?: false } ?: (newItem.images == null)) &&
                    oldItem.showPriceOnSelection == newItem.showPriceOnSelection
            Timber.d("areContentsTheSame: id=${oldItem.id}, oldCartQuantity=${oldItem.cartQuantity}, newCartQuantity=${newItem.cartQuantity}, isSame=$isSame")
            return isSame
        }

        /**
         * Returning null here leads RecyclerView to call the payload bind with an empty list,
         * which falls back to the full bind. For example, a change only to price yields null.
         */
        override fun getChangePayload(oldItem: Product, newItem: Product): Any? {
            if (oldItem.id == newItem.id && oldItem.cartQuantity != newItem.cartQuantity) {
                Timber.d("Payload: cartQuantity changed from ${oldItem.cartQuantity} to ${newItem.cartQuantity}")
                return Bundle().apply {
                    // Only the "cartQuantity" key is checked by the payload bind; "isAddedToCart"
                    // is stored alongside it.
                    putInt("cartQuantity", newItem.cartQuantity)
                    putBoolean("isAddedToCart", newItem.isAddedToCart)
                }
            }
            return null
        }
    }
}
