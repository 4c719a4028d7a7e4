/*
 * Renders the options of one group, with the row layout chosen from the group's settings: radio
 * rows for single selection, checkbox rows for multiple selection, and plus/minus quantity rows
 * when more than one unit per option is allowed. Taps are passed on through selectionListener or
 * quantityListener. The adapter itself only records the tapped single-selection option and does
 * not redraw. In ProductOptionGroupsAdapter, the callbacks given here call notifyDataSetChanged
 * after the parent listener runs. Checkbox and quantity rows read isSelected and quantity straight
 * from the option models.
 */
package get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.dallevik.core.util.formatPrice
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemVariantOptionMultipleSelectionBinding
import get.dukan.grocerydelivery.app.databinding.ItemVariantOptionMultipleSelectionWithMultipleQuantityBinding
import get.dukan.grocerydelivery.app.databinding.ItemVariantOptionSingleSelectionBinding
import get.dukan.grocerydelivery.app.domain.model.store.ProductOption
import get.dukan.grocerydelivery.app.domain.model.store.ProductOptionGroup

/**
 * optionGroup decides the row type and the limits on the plus button. options is the list that is
 * actually shown and counted.
 */
class ProductOptionsAdapter(
    private val optionGroup: ProductOptionGroup,
    private val options: List<ProductOption>,
    private val currencyCode: String,
    private val selectionListener: (ProductOption) -> Unit,
    private val quantityListener: (ProductOption, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used only by single-selection rows. It starts from the option the model marks as selected,
     * so a new adapter built by the parent shows the same choice.
     */
    private var selectedOption: ProductOption? = options.firstOrNull { it.isSelected }

    override fun getItemCount(): Int {
        return options.count()
    }

    // 1: single selection, 2: multiple selection, 3: multiple selection with quantities
    override fun getItemViewType(position: Int): Int = when {
        // The quantity mode is checked first, so a group that has both flags set gets type 3. The
        // type depends only on the group, so every row in one adapter shares the same layout.
        optionGroup.isMultipleSelectionPerOptionEnabled -> 3
        optionGroup.isSingleSelection -> 1
        else -> 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val productOption = options[position]
                (holder as ProductOptionsSingleSelectionHolder).binding.apply {
                    nameText.text = productOption.name
                    // Free options hide the price. The text is written only when price is
                    // non-null, and the "+" prefix shows it as an extra cost on top of the
                    // product.
                    priceText.isGone = productOption.isFree()
                    productOption.price?.let {
                        priceText.text = "+${formatPrice(currencyCode, it.toDouble())}"
                    }
                    // Matches by id rather than by identity, so an option counts as selected even
                    // when selectedOption is a different instance with the same id.
                    if (selectedOption?.id == productOption.id) {
                        singleCheckImage.setImageResource(R.drawable.ic_radio_selected)
                    } else {
                        singleCheckImage.setImageResource(R.drawable.ic_radio_unselected)
                    }
                    // Sets selectedOption before calling the listener, so the redraw that the
                    // parent callback triggers shows the tapped radio as checked.
                    root.setOnClickListener {
                        selectedOption = productOption
                        selectionListener(productOption)
                    }
                }
            }
            2 -> {
                val productOption = options[position]
                (holder as ProductOptionsMultipleSelectionHolder).binding.apply {
                    nameTextView.text = productOption.name
                    priceTextView.isGone = productOption.isFree()
                    productOption.price?.let {
                        priceTextView.text = "+${formatPrice(currencyCode, it.toDouble())}"
                    }
                    // The checkbox comes from the model's isSelected, not from adapter state, so a
                    // tap shows a change only once the listener has updated the option.
                    if (productOption.isSelected) {
                        multipleCheckImageView.setImageResource(R.drawable.ic_check_box_selected)
                    } else {
                        multipleCheckImageView.setImageResource(R.drawable.ic_check_box_unselected)
                    }
                    // In the hand-built binding, optionContainer is the root view itself, so the
                    // whole row takes the tap.
                    optionContainer.setOnClickListener { selectionListener(productOption) }
                }
            }
            3 -> {
                val productOption = options[position]
                (holder as ProductOptionsMultipleSelectionWithMultipleQuantitiesHolder).binding.apply {
                    nameTextView.text = productOption.name
                    priceTextView.isGone = productOption.isFree()
                    productOption.price?.let {
                        priceTextView.text = "+${formatPrice(currencyCode, it.toDouble())}"
                    }

                    // The minus button and quantity text appear only for selected options.
                    if (productOption.isSelected) {
                        minusButtonAndQuantityContainer.isVisible = true
                        quantityTextView.text = productOption.quantity.toString()
                    } else {
                        minusButtonAndQuantityContainer.isGone = true
                    }
                    when {
                        // Disables plus when the whole group has reached its maximum, or when this
                        // selected option is already at maxPerOption. For example, with
                        // maxPerOption 2, quantity 2 gives an inactive button and quantity 1 gives
                        // the red active one. An unselected option in a full group also gets the
                        // inactive button, and the visibility set just above is kept.
                        optionGroup.hasReachedTheMaxOptionSelection() || (productOption.isSelected && productOption.quantity == optionGroup.maxPerOption) -> {
                            plusButton.setImageResource(R.drawable.ic_option_plus_inactive_button)
                            plusButton.isEnabled = false
                        }
                        productOption.isSelected -> {
                            plusButton.setImageResource(R.drawable.ic_option_plus_red_button)
                            plusButton.isEnabled = true
                            minusButtonAndQuantityContainer.isVisible = true
                            quantityTextView.text = productOption.quantity.toString()
                        }
                        else -> {
                            // An unselected option in a group that still has room shows the active
                            // plus, and nothing else.
                            plusButton.setImageResource(R.drawable.ic_option_plus_active_button)
                            plusButton.isEnabled = true
                            minusButtonAndQuantityContainer.isGone = true
                        }
                    }

                    // Plus sends true and minus sends false. In this adapter, limits are enforced
                    // only by disabling the plus button; the minus click is forwarded without any
                    // check.
                    plusButton.setOnClickListener { quantityListener(productOption, true) }
                    minusButton.setOnClickListener { quantityListener(productOption, false) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> return ProductOptionsSingleSelectionHolder(
                ItemVariantOptionSingleSelectionBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent
                )
            )
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_variant_option_multiple_selection_with_multiple_quantity, parent, false)
                // Checks each view of the quantity layout in turn, recording the id being looked
                // up so the exception below names the one missing.
                var missingId = R.id.controllersContainer
                val controllersContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
                if (controllersContainer != null) {
                    missingId = R.id.minusButton
                    val minusButton = ViewBindings.findChildViewById<ImageButton>(view, missingId)
                    if (minusButton != null) {
                        missingId = R.id.minusButtonAndQuantityContainer
                        val minusButtonAndQuantityContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
                        if (minusButtonAndQuantityContainer != null) {
                            missingId = R.id.nameTextView
                            val nameText = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (nameText != null) {
                                missingId = R.id.oldPriceTextView
                                val oldPriceText = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (oldPriceText != null) {
                                    missingId = R.id.plusButton
                                    val plusButton = ViewBindings.findChildViewById<ImageButton>(view, missingId)
                                    if (plusButton != null) {
                                        missingId = R.id.priceTextView
                                        val priceText = ViewBindings.findChildViewById<TextView>(view, missingId)
                                        if (priceText != null) {
                                            missingId = R.id.quantityTextView
                                            val quantityText = ViewBindings.findChildViewById<TextView>(view, missingId)
                                            if (quantityText != null) {
                                                // The root view is cast to ConstraintLayout. Views
                                                // are passed in the order the binding constructor
                                                // takes them.
                                                return ProductOptionsMultipleSelectionWithMultipleQuantitiesHolder(
                                                    ItemVariantOptionMultipleSelectionWithMultipleQuantityBinding(
                                                        view as ConstraintLayout,
                                                        controllersContainer,
                                                        minusButton,
                                                        minusButtonAndQuantityContainer,
                                                        nameText,
                                                        oldPriceText,
                                                        plusButton,
                                                        priceText,
                                                        quantityText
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
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // Covers view type 2 and any other value.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_variant_option_multiple_selection, parent, false)
                var missingId = R.id.multipleCheckImageView
                val multipleCheckImage = ViewBindings.findChildViewById<ImageView>(view, missingId)
                if (multipleCheckImage != null) {
                    missingId = R.id.nameTextView
                    val nameText = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (nameText != null) {
                        missingId = R.id.oldPriceTextView
                        val oldPriceText = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (oldPriceText != null) {
                            missingId = R.id.priceTextView
                            val priceText = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (priceText != null) {
                                // The root is passed twice: once as the binding root and once as
                                // optionContainer, which is why clicks on optionContainer cover
                                // the whole row.
                                val root = view as ConstraintLayout
                                return ProductOptionsMultipleSelectionHolder(
                                    ItemVariantOptionMultipleSelectionBinding(
                                        root,
                                        multipleCheckImage,
                                        nameText,
                                        oldPriceText,
                                        root,
                                        priceText
                                    )
                                )
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * The three holders only carry their binding. onBindViewHolder casts the holder to the one
     * that matches the view type.
     */
    inner class ProductOptionsSingleSelectionHolder(val binding: ItemVariantOptionSingleSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ProductOptionsMultipleSelectionHolder(val binding: ItemVariantOptionMultipleSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ProductOptionsMultipleSelectionWithMultipleQuantitiesHolder(val binding: ItemVariantOptionMultipleSelectionWithMultipleQuantityBinding) :
        RecyclerView.ViewHolder(binding.root)

}
