/*
 * Shows a store's products one per row, with category header rows in the same list. items holds
 * both kinds; getItemViewType reads each item's viewType, and 10 selects the header layout while
 * any other value selects the product layout. onBindViewHolder fills a product row's single image,
 * name, price, description, cart quantity controls and availability, setting most views on both
 * branches because holders are reused. Image taps go to onProductClick with the row's section
 * position from sectionsByName. Other taps go to ProductClickListener or
 * ProductOrCategoryClickListener objects built with this adapter.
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
import get.dukan.grocerydelivery.app.databinding.ItemProductSectionBinding
import get.dukan.grocerydelivery.app.databinding.ItemProductVerticalBinding
import get.dukan.grocerydelivery.app.domain.model.Section
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.model.store.ProductAvailabilityStatus
import get.dukan.grocerydelivery.app.presentation.view.component.imageCarouselView.ImageCarouselView

/**
 * isDisabled dims and disables the cart controls on every product row. The three callbacks other
 * than onProductClick are not read inside this class; they stay public on the adapter that is
 * handed to each click listener.
 */
class SimpleMenuProductsVerticalAdapter(
    private val currencyCode: String,
    private val context: Context,
    val isDisabled: Boolean,
    val onProductClick: ProductIndexUpdater,
    val onProductSecondaryClick: ProductIndexUpdater,
    val onCartActionCallback: SimpleMenuCallback,
    val onCartQuantityCallback: SimpleMenuCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Header and product rows in display order; a header is a Product with viewType 10. Callers
     * that change this list must notify the adapter themselves.
     */
    val items = ArrayList<Product>()
    /**
     * Maps a category name to its Section, read when the carousel is tapped to find the section
     * position. linkedMapOf keeps insertion order.
     */
    val sectionsByName = linkedMapOf<String, Section>()
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Any viewType other than 10 is bound as a product row.
     */
    override fun getItemViewType(position: Int) = items[position].viewType

    companion object {
        const val viewTypeProduct = 0
    }

    /**
     * viewType 10 gets the section header layout, and everything else gets the vertical product
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 10 is the category header view type
        if (viewType == 10) {
            val binding = ItemProductSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SectionHeaderViewHolder(binding)
        }
        val binding = ItemProductVerticalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts below hold because onCreateViewHolder chose the holder type with the
        // same viewType test.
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
            // Only the first image is shown. A null or empty images list becomes a one-element
            // list holding an empty string, so the carousel always receives exactly one item.
            binding.productImageCarousel.setImagesCarouselItems(
                imagesCarouselItems = listOf(productItem.images?.firstOrNull() ?: "")
            ).setOnItemClickListener(object : ImageCarouselView.OnItemClickListener {
                // The row's position is read at tap time. If its categoryName has no entry in
                // sectionsByName, onProductClick is not called.
                override fun onItemClicked(imgUrl: String, index: Int) {
                    sectionsByName[items[productHolder.absoluteAdapterPosition].categoryName]?.let {
                        onProductClick.invoke(productItem, it.position, productHolder.absoluteAdapterPosition)
                    }
                }

            })
            binding.productNameTextView.text = productItem.name
            // Adding the strike-through flag with OR leaves it unchanged when the holder is bound
            // again.
            binding.productOldPriceTextView.paintFlags =
                binding.productOldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            if(productItem.shouldShowPriceOnSelection()){
                binding.productOldPriceTextView.visibility = View.GONE
                binding.productPriceTextView.text = context.getString(R.string.price_on_selection)
            }else{
                // The Elvis fallback sets an empty price when priceAfterDiscount is null, so no
                // earlier product's price survives recycling.
                binding.productPriceTextView.text =
                    productItem.priceAfterDiscount?.let { priceAfterDiscount ->
                        formatPrice(currencyCode, priceAfterDiscount.toDouble())
                    } ?: ""
                if (productItem.hasDiscount()) {
                    binding.productOldPriceTextView.visibility = View.VISIBLE
                } else {
                    binding.productOldPriceTextView.visibility = View.GONE
                }
                // The old price text is set whenever price is non-null, even if the view was
                // hidden above.
                productItem.price?.let { price ->
                    binding.productOldPriceTextView.text =
                        formatPrice(currencyCode, price.toDouble())
                }
            }
            // Checked for every product, not only those in the cart. With maximumOrderQuantity 0,
            // for example, the limit label shows even at cartQuantity 0, because 0 >= 0. With a
            // limit of 2, cartQuantity 2 disables plus and cartQuantity 1 keeps it enabled.
            if (productItem.cartQuantity >= productItem.maximumOrderQuantity) {
                binding.plusMultiButton.isEnabled = false
                binding.maxQtyBinding.root.visibility = View.VISIBLE
                binding.maxQtyBinding.maxQtyText.text =
                    String.format(context.getString(R.string.max_qty),  productItem.maximumOrderQuantity.toString())
                binding.plusMultiButton.setImageResource(R.drawable.ic_plus_red_disable)
            } else {
                binding.maxQtyBinding.root.visibility = View.GONE
                binding.plusMultiButton.isEnabled = true
                binding.plusMultiButton.setImageResource(R.drawable.ic_plus_red)
            }
            val description = productItem.description
            // Only null hides the description; an empty non-null string still leaves the view
            // visible.
            if (description != null) {
                binding.productDescriptionTextView.visibility = View.VISIBLE
                binding.productDescriptionTextView.text = description
            } else {
                binding.productDescriptionTextView.visibility = View.GONE
            }
            // A new listener is built on each bind with this row's holder and product. The add
            // button passes 0, the row passes 1 and plus passes 2; minus uses
            // ProductOrCategoryClickListener with 0, and delete uses a constructor with no
            // integer.
            binding.addSingleButton.setOnClickListener(
                ProductClickListener(
                    this, productHolder, productItem, 0
                )
            )
            binding.root.setOnClickListener(
                ProductClickListener(
                    this, productHolder, productItem, 1
                )
            )
            if (productItem.isAddedToCart) {
                binding.run {
                    amountTextView.text = productItem.cartQuantity.toString()
                    plusMinusController.visibility = View.VISIBLE
                    addSingleButton.visibility = View.GONE
                    // For example, quantity 1 shows delete, and quantity 4 with no options or
                    // variants shows minus. Products with options or variants show delete at any
                    // quantity.
                    if (productItem.cartQuantity == 1 || productItem.hasOptions || productItem.hasVariants) {
                        deleteMultiButton.visibility = View.VISIBLE
                        minusMultiButton.visibility = View.GONE
                    } else {
                        deleteMultiButton.visibility = View.GONE
                        minusMultiButton.visibility = View.VISIBLE
                    }
                    minusMultiButton.setOnClickListener(
                        ProductOrCategoryClickListener(
                            this@SimpleMenuProductsVerticalAdapter, productItem, 0
                        )
                    )
                    plusMultiButton.setOnClickListener(
                        ProductClickListener(
                            this@SimpleMenuProductsVerticalAdapter, productHolder, productItem, 2
                        )
                    )
                    deleteMultiButton.setOnClickListener(
                        ProductClickListener(
                           productItem,
                           productHolder,
                            this@SimpleMenuProductsVerticalAdapter
                        )
                    )
                }
            } else {
                binding.run {
                    // The product is not in the cart, so the add button replaces the quantity
                    // controller.
                    plusMinusController.visibility = View.GONE
                    addSingleButton.visibility = View.VISIBLE
                }
            }

            // Dims the cart controls to 30% opacity and disables them before availability is
            // applied.
            if(isDisabled){
                binding.addSingleButton.alpha = 0.3f
                binding.addSingleButton.setViewEnabled(false)
                binding.plusMinusController.alpha = 0.3f
                binding.plusMinusController.setViewEnabled(false)
            }
            // AVAILABLE shows amountControlContainer and leaves the cart-state choice made above.
            // UNAVAILABLE hides the container and the controller, shows the overlay and its text,
            // and makes the row not clickable.
            when (productItem.availabilityStatus) {
                ProductAvailabilityStatus.AVAILABLE -> {
                    binding.unavailableProductOverlay.visibility = View.GONE
                    binding.unavailableProductTextView.visibility = View.GONE
                    binding.amountControlContainer.visibility = View.VISIBLE
                }
                ProductAvailabilityStatus.UNAVAILABLE -> {
                    binding.root.isClickable = false
                    binding.unavailableProductOverlay.visibility = View.VISIBLE
                    binding.unavailableProductTextView.visibility = View.VISIBLE
                    binding.amountControlContainer.visibility = View.GONE
                    binding.plusMinusController.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Product row holder that exposes the vertical item binding for onBindViewHolder.
     */
    inner class ProductHolder(val binding: ItemProductVerticalBinding) :
        RecyclerView.ViewHolder(binding.root)


    //view holder
    inner class SectionHeaderViewHolder(val binding: ItemProductSectionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
