/*
 * Shows product variants as a header row followed by one radio row per variant. Position 0 is the
 * header, and position n shows variants[n - 1]. Tapping a variant stores it in selectedVariant and
 * calls variantListener. The radio image reads the variant's own isSelected flag, and this adapter
 * does not rebind itself on a tap, so the checked radio changes only when the models are updated
 * and the list is rebound.
 */
package get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.dallevik.core.util.formatPrice
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemVariantOptionHeaderBinding
import get.dukan.grocerydelivery.app.databinding.ItemVariantOptionSingleSelectionBinding
import get.dukan.grocerydelivery.app.domain.model.store.ProductVariant

class ProductVariantsAdapter(
    private val context: Context,
    private val headerTitle: String?,
    val variants: List<ProductVariant>,
    private val currencyCode: String,
    internal val variantListener: (ProductVariant) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts null and is set only by a tap, not from the variants' isSelected flags.
     */
    internal var selectedVariant: ProductVariant? = null

    // One extra row for the header when there are variants
    override fun getItemCount(): Int {
        // For example, three variants give four rows. An empty list gives zero rows, so no header
        // is shown on its own.
        return if (variants.isNotEmpty()) variants.count() + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only the first position is the header; every other position is a variant row.
        return if (position == 0) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {

            1 -> {
                (holder as ProductVariantsHeaderHolder).binding.apply {
                    // The title falls back to the size string. The subtitle fills the format with
                    // 1 and the variant count, e.g. 1 and 3 for three variants, since exactly one
                    // variant is chosen.
                    titleText.text = headerTitle ?: context.getString(R.string.size)
                    subtitleText.text = String.format(
                        context.getString(R.string.select_x_out_of_y_options),
                        1, variants.count()
                    )
                }
            }

            2 -> {
                // Subtracts one for the header row.
                val variant = variants[position - 1]
                (holder as ProductVariantsItemsHolder).binding.apply {
                    nameText.text = variant.name
                    // The main price is the discounted one. The old price below is struck through
                    // and shown only when the variant has a discount.
                    variant.priceAfterDiscount?.let {
                        priceText.text = formatPrice(currencyCode, it.toDouble())
                    }
                    oldPriceText.apply {
                        // ORs in the strike-through flag, so repeated binds keep it set without
                        // clearing the other paint flags.
                        paintFlags = oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        isVisible = variant.hasDiscount()
                        variant.price?.let {
                            text = formatPrice(currencyCode, it.toDouble())
                        }
                    }
                    if (variant.isSelected) {
                        singleCheckImage.setImageResource(R.drawable.ic_radio_selected)
                    } else {
                        singleCheckImage.setImageResource(R.drawable.ic_radio_unselected)
                    }

                    root.setOnClickListener {
                        selectedVariant = variant
                        variantListener(variant)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_variant_option_header, parent, false)
                // Looks up the instructions view, then the name view, recording each id so the
                // exception below names the first one missing.
                var missingId = R.id.headerInstructionsTextView
                val instructionsText = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (instructionsText != null) {
                    missingId = R.id.headerNameTextView
                    val nameText = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (nameText != null) {
                        // The root view is cast to LinearLayout, and the binding takes the name
                        // view before the instructions view.
                        return ProductVariantsHeaderHolder(
                            ItemVariantOptionHeaderBinding(view as LinearLayout, nameText, instructionsText)
                        )
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> return ProductVariantsItemsHolder(
                ItemVariantOptionSingleSelectionBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent
                )
            )
        }
    }

    /**
     * Both holders only carry their binding. onBindViewHolder casts the holder by view type.
     */
    inner class ProductVariantsItemsHolder(val binding: ItemVariantOptionSingleSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ProductVariantsHeaderHolder(val binding: ItemVariantOptionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

}
