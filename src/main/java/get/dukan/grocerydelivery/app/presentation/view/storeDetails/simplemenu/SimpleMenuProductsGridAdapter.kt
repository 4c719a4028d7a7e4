/*
 * Shows a store's products in a grid, with category header rows mixed into the same list, and
 * binds each product's images, price, cart controls and availability into its row. Callers fill
 * items and sectionsByName. getItemViewType reads each item's viewType, onCreateViewHolder picks
 * the header or product layout from it, and onBindViewHolder fills the matching holder. Most views
 * are set on both branches of each condition, because RecyclerView reuses holders across rows.
 * Taps on the image carousel go to onProductClick with the product's section position, and other
 * taps go to ProductActionClickListener objects built with this adapter.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.setViewEnabled
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemProductGridBinding
import get.dukan.grocerydelivery.app.databinding.ItemProductSectionBinding
import get.dukan.grocerydelivery.app.domain.model.Section
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.model.store.ProductAvailabilityStatus
import get.dukan.grocerydelivery.app.presentation.view.component.imageCarouselView.ImageCarouselView

/**
 * isDisabled dims and disables the add and quantity controls on every product row.
 * onProductSecondaryClick, onCartActionCallback and onCartQuantityCallback are not read inside
 * this class; they are public on the adapter, which is passed to each click listener.
 */
class SimpleMenuProductsGridAdapter(
    private val currencyCode: String,
    val context: Context,
    val isDisabled: Boolean,
    val onProductClick: ProductIndexUpdater,
    val onProductSecondaryClick: ProductIndexUpdater,
    val onCartActionCallback: SimpleMenuCallback,
    val onCartQuantityCallback: SimpleMenuCallback,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order, headers included: a Product whose viewType is 10 is drawn as a header
     * showing its categoryName. The adapter never notifies itself, so code that changes this list
     * must call the RecyclerView notify methods.
     */
    val items = ArrayList<Product>()
    /**
     * Maps a category name to its Section. A carousel tap looks up the tapped row's categoryName
     * here to get the section position passed to onProductClick. linkedMapOf keeps insertion
     * order.
     */
    val sectionsByName = linkedMapOf<String, Section>()


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * onCreateViewHolder and onBindViewHolder treat any value other than 10 as a product row.
     */
    override fun getItemViewType(position: Int) = items[position].viewType

    companion object {
        const val viewTypeProduct = 0
    }

    /**
     * viewType 10 inflates the section header layout, and every other value inflates the product
     * grid cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 10 is the category header view type
        if (viewType == 10) {
            val binding = ItemProductSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SectionHeaderViewHolder(binding)
        }
        val binding =
            ItemProductGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on onCreateViewHolder having built this holder from the same
        // viewType rule.
        val itemType = getItemViewType(position)
        val item = items
        if (itemType == 10) {
            val sectionHeaderHolder = holder as SectionHeaderViewHolder
            val sectionHeaderItem = item[position]
            sectionHeaderHolder.binding.sectionTitleTextView.text = sectionHeaderItem.categoryName
        } else {
            val productHolder = holder as ProductHolder
            val productItem = item[position]
            val binding = productHolder.binding
            // Hidden first so a recycled holder does not keep another product's max-quantity
            // label. It is shown again below only when the cart quantity reaches the limit.
            binding.maxQtyBinding.root.visibility = View.GONE
            binding.productNameTextView.text = productItem.name
            val mView = binding.productImageCarousel.setImagesCarouselItems(
                imagesCarouselItems = productItem.images
            )
            // The tap reads absoluteAdapterPosition when it happens, not the position at bind
            // time, so a row that has moved still finds its own category. If that category has no
            // entry in sectionsByName, nothing is called.
            mView.setOnItemClickListener(object : ImageCarouselView.OnItemClickListener {
                override fun onItemClicked(imgUrl: String, index: Int) {
                    sectionsByName[items[productHolder.absoluteAdapterPosition].categoryName]?.let {
                        onProductClick.invoke(productItem, it.position, productHolder.absoluteAdapterPosition)
                    }
                }

            })
            // OR-ing the flag in is idempotent, so binding the same holder again still gives a
            // single strike-through.
            binding.productOldPriceTextView.paintFlags =
                binding.productOldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The == true comparison treats a null flag the same as false.
            if (productItem.showPriceOnSelection == true) {
                binding.productOldPriceTextView.visibility = View.GONE
                binding.productPriceTextView.text = context.getString(R.string.price_on_selection)
            } else {
                // Cleared first so that a null priceAfterDiscount leaves an empty price, not the
                // price of a product bound earlier.
                binding.productPriceTextView.text = ""
                productItem.priceAfterDiscount?.let { priceAfterDiscount ->
                    binding.productPriceTextView.text =
                        formatPrice(
                            currencyCode, priceAfterDiscount.toDouble()
                        )
                }
                // The old price is visible only when hasDiscount is true. Its text is still set
                // from price whenever price is non-null.
                if (productItem.hasDiscount()) {
                    binding.productOldPriceTextView.visibility = View.VISIBLE
                } else {
                    binding.productOldPriceTextView.visibility = View.GONE
                }
                productItem.price?.let { price ->
                    binding.productOldPriceTextView.text =
                        formatPrice(currencyCode, price.toDouble())
                }
            }
            // A new listener is attached on every bind, so it carries this row's product and
            // holder. The listeners here differ in their last integer: 0 for the add button, 1 for
            // the whole row, then 2, 3 and 4 for minus, plus and delete.
            binding.addSingleButton.setOnClickListener(
                ProductActionClickListener(
                    this,
                    productHolder,
                    productItem,
                    0
                )
            )
            binding.root.setOnClickListener(
                ProductActionClickListener(
                    this, productHolder, productItem, 1
                )
            )
            if (productItem.isAddedToCart) {
                binding.run {
                    amountTextView.text = productItem.cartQuantity.toString()
                    plusMinusController.visibility = View.VISIBLE
                    addSingleButton.visibility = View.GONE
                    // For example, quantity 1 shows delete, and quantity 3 with no options or
                    // variants shows minus. Any quantity shows delete if the product has options
                    // or variants.
                    if (productItem.cartQuantity == 1 || productItem.hasOptions || productItem.hasVariants) {
                        deleteMultiButton.visibility = View.VISIBLE
                        minusMultiButton.visibility = View.GONE
                    } else {
                        deleteMultiButton.visibility = View.GONE
                        minusMultiButton.visibility = View.VISIBLE
                    }
                    minusMultiButton.setOnClickListener(
                        ProductActionClickListener(
                            this@SimpleMenuProductsGridAdapter,
                            productItem,
                            productHolder,
                            2
                        )
                    )
                    // For example, with maximumOrderQuantity 5 and cartQuantity 5, plus is
                    // disabled, the disabled icon is swapped in, and the label is built from the
                    // max_qty format string with "5". With cartQuantity 4, plus stays enabled with
                    // the normal icon.
                    if (productItem.cartQuantity >= productItem.maximumOrderQuantity) {
                        plusMultiButton.isEnabled = false
                        maxQtyBinding.root.visibility = View.VISIBLE
                        maxQtyBinding.maxQtyText.text = String.format(context.getString(R.string.max_qty), productItem.maximumOrderQuantity.toString())
                        plusMultiButton.setImageResource(R.drawable.ic_plus_red_disable)
                    } else {
                        maxQtyBinding.root.visibility = View.GONE
                        plusMultiButton.isEnabled = true
                        plusMultiButton.setImageResource(R.drawable.ic_plus_red)
                    }
                    plusMultiButton.setOnClickListener(
                        ProductActionClickListener(
                            this@SimpleMenuProductsGridAdapter, productHolder, productItem,
                            3
                        )
                    )
                    deleteMultiButton.setOnClickListener(
                        ProductActionClickListener(
                            this@SimpleMenuProductsGridAdapter,
                            productItem,
                            productHolder,
                            4
                        )
                    )
                }
            } else {
                // The product is not in the cart, so only the single add button is shown.
                binding.run {
                    plusMinusController.visibility = View.GONE
                    addSingleButton.visibility = View.VISIBLE
                }
            }

            // Dims both cart controls to 30% opacity and disables them. The availability check
            // below runs afterwards and can still change their visibility, but not their alpha.
            if(isDisabled){
                binding.addSingleButton.alpha = 0.3f
                binding.addSingleButton.setViewEnabled(false)
                binding.plusMinusController.alpha = 0.3f
                binding.plusMinusController.setViewEnabled(false)
            }
            // Runs last, so availability takes precedence over the visibility set above. AVAILABLE
            // hides the overlay and shows again the control that matches isAddedToCart.
            // UNAVAILABLE shows the overlay and its text, hides both cart controls and makes the
            // row not clickable.
            when (productItem.availabilityStatus) {
                ProductAvailabilityStatus.AVAILABLE -> {
                    binding.unavailableProductOverlay.visibility = View.GONE
                    binding.unavailableProductTextView.visibility = View.GONE
                    if (productItem.isAddedToCart) {
                        binding.plusMinusController.visibility = View.VISIBLE
                    } else {
                        binding.addSingleButton.visibility = View.VISIBLE
                    }
                }
                ProductAvailabilityStatus.UNAVAILABLE -> {
                    binding.root.isClickable = false
                    binding.unavailableProductOverlay.visibility = View.VISIBLE
                    binding.unavailableProductTextView.visibility = View.VISIBLE
                    binding.addSingleButton.visibility = View.GONE
                    binding.plusMinusController.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Product cell holder that exposes the grid item binding, so onBindViewHolder can reach its
     * views directly.
     */
    inner class ProductHolder(val binding: ItemProductGridBinding) :
        RecyclerView.ViewHolder(binding.root)


    //view holder
    inner class SectionHeaderViewHolder(val binding: ItemProductSectionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
