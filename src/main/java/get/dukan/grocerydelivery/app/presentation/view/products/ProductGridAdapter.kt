/*
 * Shows a flat list of products in a RecyclerView: entries whose viewType equals the header
 * constant render as section titles, and every other entry renders as a grocery product card. The
 * caller fills items and sectionsByName directly, and sectionPositionAt maps an adapter position
 * back to its Section through the product's subCategoryName. onCreateViewHolder and
 * onBindViewHolder branch on the same view type, so each holder cast matches the inflated layout.
 * Product cards report taps only through the constructor callbacks, and the adapter itself changes
 * neither cart quantities nor the item list.
 */
package get.dukan.grocerydelivery.app.presentation.view.products

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.hide
import com.dallevik.core.util.loadImage

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemProductGroceryBinding
import get.dukan.grocerydelivery.app.databinding.ItemProductSectionBinding
import get.dukan.grocerydelivery.app.domain.model.Section
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.model.store.ProductAvailabilityStatus

class ProductGridAdapter(
    private val currencyCode: String,
    private val context: Context,
    private val onQuantityChanged: (Product, Int, Any) -> Unit,
    private val onAddToCart: (Product, Int, Any) -> Unit,
    private val onProductSelected: (Product) -> Unit,
    private val onSectionSelected: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        // View type of the section header rows
        private const val SECTION_HEADER_VIEW_TYPE = 10
    }

    /**
     * Header and product rows share this one list, and indexes here are adapter positions. It is a
     * plain ArrayList, so the caller must notify the adapter after changing it.
     */
    val items = ArrayList<Product>()
    /**
     * Keyed by subCategoryName, so a header entry and the products under it resolve to the same
     * Section.
     */
    val sectionsByName = mutableMapOf<String, Section>()


    /**
     * Returns null for NO_POSITION or when the product's subCategoryName has no entry, while a
     * position outside items throws. For example, a product in "Dairy" yields
     * sectionsByName["Dairy"].position.
     */
    fun sectionPositionAt(itemPosition: Int): Int? {
        if (itemPosition == RecyclerView.NO_POSITION) return null
        val product = items[itemPosition]
        val section = sectionsByName[product.subCategoryName]
        return section?.position
    }


    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The row kind is stored on each Product, and any value other than
        // SECTION_HEADER_VIEW_TYPE is treated as a product card.
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // The cast holds only because onCreateViewHolder chose the holder class with this same
        // view-type test.
        if (viewType == SECTION_HEADER_VIEW_TYPE) {
            val sectionviewHolder = holder as SectionHeaderViewHolder
            val itemInfo = items[position]
            sectionviewHolder.bind(itemInfo)
        } else {
            val productViewHolder = holder as ProductHolder
            val itemInfo = items[position]
            productViewHolder.bind(itemInfo)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == SECTION_HEADER_VIEW_TYPE) {
            val headerBinding: ItemProductSectionBinding =
                ItemProductSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SectionHeaderViewHolder(headerBinding)
        } else {
            val binding: ItemProductGroceryBinding =
                ItemProductGroceryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductHolder(binding)
        }
    }

    inner class ProductHolder(val binding: ItemProductGroceryBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * Holders are recycled between products, so each bind resets visibilities, texts and
         * listeners for the product now shown.
         */
        fun bind(product: Product) {
            binding.productImage.loadImage(
                product.imageUrl,
                R.drawable.ic_logo_placeholder,
                R.drawable.ic_logo_placeholder
            )
            binding.descriptionText.text = product.name
            // OR-ing the flag leaves the strike-through unchanged when the same view is bound
            // again.
            binding.oldPriceText.paintFlags =
                binding.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // A product with several prices shows a placeholder label instead of an amount.
            // Otherwise priceText gets the discounted price, and the original price appears struck
            // through only when hasDiscount() is true.
            if (product.hasMultiplePrices()) {
                binding.oldPriceText.isVisible = false
                binding.priceText.text = context.getString(R.string.price_on_selection)
            } else {
                product.priceAfterDiscount?.let {
                    binding.priceText.text = formatPrice(currencyCode, it.toDouble())
                }
                binding.oldPriceText.isVisible = product.hasDiscount()
                product.price?.let {
                    binding.oldPriceText.text = formatPrice(currencyCode, it.toDouble())
                }
            }

            // With maximumOrderQuantity 5, a cart quantity of 5 or more disables plus, swaps in
            // the disabled icon and shows the notice formatted with 5.
            val isMaxQuantityReached = product.cartQuantity >= product.maximumOrderQuantity
            val maxQtyBinding = binding.maxQtyBinding
            val btnPlus = binding.plusMultiButton

            if (isMaxQuantityReached) {
                btnPlus.isEnabled = false
                maxQtyBinding.root.isVisible = true
                val maxQtyText = String.format(context.getString(R.string.max_qty), product.maximumOrderQuantity)
                maxQtyBinding.maxQtyText.text = maxQtyText
                btnPlus.setImageResource(R.drawable.ic_plus_red_disable)
            } else {
                maxQtyBinding.root.hide()
                btnPlus.isEnabled = true
                btnPlus.setImageResource(R.drawable.ic_plus_red)
            }

            // The first add sends minimumOrderQuantity rather than 1, so a product with minimum 3
            // enters the cart at 3. The holder itself is passed as the third argument.
            binding.plusImageSingle.setOnClickListener { v ->
                onAddToCart.invoke(product, product.minimumOrderQuantity, this@ProductHolder)
            }

            binding.rootLayout.setOnClickListener { v ->
                onProductSelected.invoke(product)
            }


            if (product.isAddedToCart) {
                binding.amountText.text = product.cartQuantity.toString()
                binding.plusMinusController.isVisible = true
                binding.plusImageSingle.isVisible  = false

                // With a single unit, or with options or variants, delete replaces minus, and
                // delete always requests quantity 0.
                if (product.cartQuantity == 1 || product.hasOptions || product.hasVariants) {
                    binding.deleteMultiButton.isVisible = true
                    binding.minusMultiButton.hide()
                } else {
                    binding.deleteMultiButton.hide()
                    binding.minusMultiButton.isVisible = true
                }

                // Targets come from the bound cartQuantity: at 4, minus requests 3 and plus
                // requests 5. The callback receives only the requested value, and the row shows no
                // change until it is bound again.
                binding.minusMultiButton.setOnClickListener { v ->
                    onQuantityChanged.invoke(product, product.cartQuantity - 1, this@ProductHolder)
                }
                binding.plusMultiButton.setOnClickListener { v ->
                    onQuantityChanged.invoke(product, product.cartQuantity + 1, this@ProductHolder)
                }
                binding.deleteMultiButton.setOnClickListener { v ->
                    onQuantityChanged.invoke(product, 0, this@ProductHolder)
                }
            } else {
                binding.plusMinusController.hide()
                binding.plusImageSingle.isVisible = true
            }

            // This runs after the cart branch, so availability decides last which controls stay
            // visible. AVAILABLE re-shows whichever control the cart branch picked, and
            // UNAVAILABLE hides both and overlays the card.
            when (product.availabilityStatus) {
                ProductAvailabilityStatus.AVAILABLE -> {
                    binding.unavailableOverlay.hide()
                    binding.unavailableText.hide()
                    if (product.isAddedToCart) {
                        binding.plusMinusController.isVisible = true
                    } else {
                        binding.plusImageSingle.isVisible = true
                    }
                }

                ProductAvailabilityStatus.UNAVAILABLE -> {
                    binding.rootLayout.isClickable = false
                    binding.unavailableOverlay.isVisible = true
                    binding.unavailableText.isVisible = true
                    binding.plusImageSingle.isVisible = false
                    binding.plusMinusController.hide()
                }

                else -> {
                    binding.unavailableOverlay.hide()
                    binding.unavailableText.hide()

                }
            }


        }

    }

    inner class SectionHeaderViewHolder(val binding: ItemProductSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Header entries are Product instances too, and only their subCategoryName is read.
         */
        fun bind(section: Product) {
            binding.headerText.text = section.subCategoryName
        }
    }
}
