/*
 * Routes results and observed values from the product details screen to one of several reactions,
 * chosen by the integer type given at construction. Each branch casts its value to the type it
 * expects. Type 8 binds a loaded product onto the screen and wires the variants list and
 * add-to-cart button. Type 9 reacts to the chosen quantity by updating the price, the plus and
 * minus buttons and the maximum-quantity notice. The other branches show dialogs, store the note,
 * scroll to an option group or navigate, all through the fragment's view model and binding, so the
 * binding must be alive when invoked.
 */
package get.dukan.grocerydelivery.app.presentation.view.productDetailsNew

import android.graphics.Paint
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.util.ComponentUtils
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.setViewEnabled
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.presentation.view.component.ComplexDialogType
import get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.adapter.ProductVariantsAdapter
import timber.log.Timber

class ProductDetailsNewCallback(
    private val fragment: ProductDetailsNewFragment,
    // Selects which of the fragment's callbacks this instance handles
    private val type: Int,
) : (Any?) -> Unit {
    /**
     * A value of the wrong runtime type throws ClassCastException at the cast in its branch.
     */
    override operator fun invoke(value: Any?) {
        when (type) {
            // The menu conflict dialog is requested by posting its navigation direction on the
            // view model's message event, not by navigating here.
            0 -> {
                val forceClose = value as Boolean
                fragment.viewModel.messageEvent.value =
                    ProductDetailsNewFragmentDirections.actionProductDetailsNewFragmentToComplextDialogFragment(
                        ComplexDialogType.MENU_CONFLICT_DIALOG
                    )
            }
            1 -> {
                val forceClose = value as Boolean
                fragment.dismiss()
            }
            // The pair's second element is formatted into the clear-cart warning text. Confirming
            // hands the whole pair to ProductDetailsClearCartAction.
            2 -> {
                val param = value as Pair<*, *>
                DialogBuilder.showYesNoDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.start_new_order),
                    fragment.getString(R.string.warning_clear_cart).format(param.second),
                    { ProductDetailsClearCartAction(fragment, param).invoke(it) }
                )!!.show()
            }
            // Both note types take the text returned by the special request dialog and store it on
            // the fragment.
            3 -> {
                val notes = value as String
                fragment.setNote(notes)
            }
            4 -> {
                val notes = value as String
                fragment.setNote(notes)
            }
            5 -> {
                // The scroll to the option group index is posted, so it runs after the list's
                // pending layout.
                val index = value as Int
                fragment.binding.rvOptionGroups.post(Runnable {
                    fragment.binding.rvOptionGroups.smoothScrollToPosition(
                        index
                    )
                })
            }
            6 -> {
                val direction = value as NavDirections
                // Any exception from navigation is logged, not rethrown.
                try {
                    fragment.findNavController().navigate(direction)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            7 -> {
                // The dialog gets true unless the error is a network error, and an empty message
                // when the error has none. Pressing OK runs ProductDetailsNewHandler with the same
                // error.
                val throwable = value as Throwable
                DialogBuilder.showDialog(
                    fragment.requireContext(),
                    !ErrorBehaviorHelper.isNetworkError(throwable),
                    message = throwable.message.orEmpty(),
                    onOk = { ProductDetailsNewHandler(throwable, fragment).invoke() }
                )!!.show()
            }
            8 -> {
                val product = value as Product
                // The country code from the cart store formats every price this branch shows.
                val countryCode = fragment.viewModel.cartStore.countryCode
                // Tapping a carousel image is handled by FillProductDetailsItemClickListener.
                fragment.binding.imageCarousel.setImagesCarouselItems(product.images, true)
                    .setOnItemClickListener(FillProductDetailsItemClickListener(fragment))
                fragment.binding.tvProductName.text = product.name
                fragment.binding.tvDescription.text = product.description
                product.priceAfterDiscount?.let {
                    fragment.binding.tvPrice.text = formatPrice(countryCode, it)
                }
                // The original price is always struck through, but it is visible only when the
                // product has a discount.
                fragment.binding.tvOriginalPrice.paintFlags =
                    fragment.binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                fragment.binding.tvOriginalPrice.visibility = if (product.hasDiscount()) View.VISIBLE else View.GONE
                product.price?.let {
                    fragment.binding.tvOriginalPrice.text = formatPrice(countryCode, it)
                }
                // Exactly one of the price-on-selection hint and the price layout is visible. The
                // button shows the discounted price, or 0.0 when absent, only when the price does
                // not depend on a selection.
                fragment.binding.tvPriceOnSelection.visibility =
                    if (product.shouldShowPriceOnSelection()) View.VISIBLE else View.GONE
                fragment.binding.layoutPrice.visibility =
                    if (!product.shouldShowPriceOnSelection()) View.VISIBLE else View.GONE
                if (!product.shouldShowPriceOnSelection()) {
                    fragment.updateAddToCartButton(product.priceAfterDiscount ?: 0.0)
                }

                if (product.hasVariants) {
                    fragment.binding.rvVariants
                        .apply {
                            adapter = ProductVariantsAdapter(
                                context = fragment.requireContext(),
                                headerTitle = product.variantGroupName,
                                variants = product.variants,
                                currencyCode = countryCode,
                                // A chosen variant (as ProductDetailsHandler's variant branch does): options
                                // of the previous variant are cleared, its option groups and price shown.
                                variantListener = { selectedVariant ->
                                    product.variants.forEach { it.isSelected = it == selectedVariant }
                                    fragment.binding.rvVariants.adapter?.notifyDataSetChanged()
                                    product.clearOptionsSelection()
                                    fragment.setOptionGroups(product, selectedVariant, countryCode)
                                    fragment.updateAddToCartButton(product.getCumulativePriceAfterDiscount())
                                    fragment.binding.scrollView.post(ProductDetailsScrollTask(fragment, 0))
                                    if (selectedVariant.hasOptions()) fragment.logVariantOptionList(product)
                                }
                            )
                        }
                    // The size the server preselects (its default) shows its option groups and price at once.
                    if (product.variants.any { it.isSelected || it.isDefault() }) {
                        fragment.setOptionGroups(product, product.selectedVariant, countryCode)
                        fragment.updateAddToCartButton(product.getCumulativePriceAfterDiscount())
                    }
                } else {
                    // Without variants, the option groups come straight from the product and its
                    // price includes any selected options.
                    if (product.hasOptions) {
                        fragment.setOptionGroups(
                            product,
                            product.selectedVariant,
                            countryCode
                        )
                        fragment.updateAddToCartButton(product.getCumulativePriceAfterDiscount())
                    }
                }

                // Add-to-cart clicks are checked for variant and option selection by
                // ProductDetailsClickHandler type 0 before anything is added.
                fragment.binding.addToCartButton.setOnClickListener(ProductDetailsClickHandler(fragment, 0))
                // The cart message appears only when the cart already holds this product and the
                // product has a maximum. With a maximum of 5: 5 in the cart gives the full
                // message, 6 the exceeded message, and 2 no warning. The warning is followed by
                // the singular text for 1 item or the plural count otherwise.
                val qty = fragment.viewModel.cartQuantity
                val maxOrder = (fragment.viewModel.productEvent.value as Product?)?.maximumOrderQuantity
                if (maxOrder != null && qty > 0) {
                    val cartMessage = ComponentUtils.concatWithBuilder(
                        if (qty == maxOrder) fragment.getString(R.string.cart_full_message) else if (qty > maxOrder) fragment.getString(
                            R.string.cart_exceeded_limit_message
                        ) else "",
                        if (qty > 1) fragment.getString(R.string.products_in_cart_message, qty) else fragment.getString(
                            R.string.product_in_cart_message
                        )
                    )
                    fragment.binding.tvCartMessage.text = cartMessage
                    // Only reaching or passing the maximum turns the message red; otherwise its
                    // color is not changed here.
                    if (qty == maxOrder || qty > maxOrder) {
                        fragment.binding.tvCartMessage.setTextColor(
                            fragment.requireContext().getColor(R.color.accent_danger_40)
                        )
                    }
                    fragment.binding.tvCartMessage.visibility = View.VISIBLE
                }
                fragment.logVariantOptionList(product)
            }
            9 -> {
                // A null quantity leaves the screen unchanged.
                val amount = value as Int?
                amount?.let {
                    fragment.binding.tvQuantity.text = it.toString()
                    val product = fragment.viewModel.productEvent.value as Product?
                    product?.let {
                        // The button uses the cumulative price once a variant is chosen, or the
                        // plain discounted price for a product without variants. A product with
                        // variants but none chosen keeps its button as is.
                        if (product.hasSelectedVariant()) {
                            fragment.updateAddToCartButton(product.getCumulativePriceAfterDiscount())
                        } else if (!product.hasVariants) {
                            fragment.updateAddToCartButton(product.priceAfterDiscount ?: 0.0)
                        }
                    }
                    // Minus is enabled only above 1, matching the decrement floor in
                    // ProductDetailsClickHandler.
                    if (it > 1) {
                        fragment.binding.minusImageView.isEnabled = true
                        fragment.binding.minusImageView.setImageResource(R.drawable.ic_minus_red)
                    } else {
                        fragment.binding.minusImageView.isEnabled = false
                        fragment.binding.minusImageView.setImageResource(R.drawable.ic_minus_red_disable)
                    }
                    // The limit counts what is already in the cart plus the chosen quantity. With
                    // 3 in the cart and a maximum of 5, choosing 2 gives 5: plus is disabled, the
                    // maximum notice is shown, and add stays enabled. Choosing 3 gives 6, which
                    // also disables add.
                    val totalAmount = fragment.viewModel.cartQuantity + it
                    val max = (fragment.viewModel.productEvent.value as Product?)?.maximumOrderQuantity
                    if (max != null) {
                        if (totalAmount >= max) {
                            fragment.binding.plusImageView.setImageResource(R.drawable.ic_plus_red_disable)
                            fragment.binding.plusImageView.isEnabled = false
                            fragment.binding.layoutMaxQty.root.visibility = View.VISIBLE
                            fragment.binding.addToCartButton.isEnabled = true
                            fragment.binding.layoutMaxQty.tvMaxQty.text = String.format(
                                fragment.requireContext().getString(R.string.max_qty),
                                (fragment.viewModel.productEvent.value as Product?)?.maximumOrderQuantity.toString()
                            )
                            if (totalAmount > ((fragment.viewModel.productEvent.value as Product?)?.maximumOrderQuantity
                                    ?: 0)
                            ) {
                                fragment.binding.addToCartButton.isEnabled = false
                            }
                        } else {
                            fragment.binding.addToCartButton.isEnabled = true
                            fragment.binding.plusImageView.setImageResource(R.drawable.ic_plus_red)
                            // INVISIBLE keeps the notice's space in the layout, so the controls do
                            // not shift when it toggles.
                            fragment.binding.layoutMaxQty.root.visibility = View.INVISIBLE
                            fragment.binding.plusImageView.isEnabled = true
                        }
                    }
                    // When orders are not allowed, this runs last and so overrides any enabling
                    // above, disabling the button and dimming and disabling the quantity controls.
                    if (fragment.args.isNoOrdersAllowed) {
                        fragment.binding.addToCartButton.isEnabled = false
                        fragment.binding.layoutQuantity.alpha = 0.3f
                        setViewEnabled(fragment.binding.layoutQuantity, false)
                    }
                }
            }
            else -> {
                // Navigates up one destination and logs any failure instead of rethrowing it.
                val fromCheckout = value as Boolean
                try {
                    fragment.findNavController().navigateUp()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}
