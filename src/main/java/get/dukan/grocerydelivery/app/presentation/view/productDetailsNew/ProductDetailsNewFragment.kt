/*
 * Shows a product in a dialog and lets the user pick a variant, options, a quantity and a note
 * before adding to the cart. onViewCreated binds the layout first, then hands every click and
 * every view model stream to ProductDetailsClickHandler or ProductDetailsNewCallback, each picked
 * by a number code, and starts loading from the navigation args. The public helpers here are what
 * that logic calls back into: they redraw the button price and the note, rebuild the option list
 * and report analytics. All of them use binding, so they are only valid once onViewCreated has
 * run.
 */
package get.dukan.grocerydelivery.app.presentation.view.productDetailsNew

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.dallevik.core.util.formatPrice
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentProductDetailsNewBinding
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.model.store.ProductOption
import get.dukan.grocerydelivery.app.domain.model.store.ProductOptionGroup
import get.dukan.grocerydelivery.app.domain.model.store.ProductVariant
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.adapter.ProductOptionGroupsAdapter
import get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.adapter.ProductVariantsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ProductDetailsNewFragment :
    BaseDialogFragment(
        R.layout.fragment_product_details_new,
        isFullScreen = false
    ) {

    /**
     * Assigned in onViewCreated; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProductDetailsNewBinding

    val viewModel: ProductDetailsNewViewModel by viewModel()

    val args: ProductDetailsNewFragmentArgs by navArgs()

    /**
     * Readable from outside but written only through setNote, so the stored note and its views
     * stay in step.
     */
    var note: String? = null
        private set

    /**
     * Shows the line total on the button: a price of 2.5 with quantity 3 formats 7.5 for the
     * cart's country code. A quantity not yet set counts as 1.
     */
    fun updateAddToCartButton(price: Double) {
        val quantity = viewModel.quantityLiveData.value ?: 1

        binding.addToCartButton.text = String.format(
            getString(R.string.add_to_cart_with_value),
            formatPrice(
                viewModel.cartStore.countryCode,
                price * quantity
            )
        )
    }

    /**
     * A null or blank note hides the message and the edit link and shows the add link; any other
     * text does the reverse. The note is stored as given, blank text included.
     */
    fun setNote(note: String?) {
        this.note = note
        binding.specialMessageTextView.visibility = if (note.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.specialMessageTextView.text = note ?: ""
        binding.addNoteTextView.visibility = if (note.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.editNoteTextView.visibility = if (note.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Builds one analytics bundle per variant and per option from whichever adapters are attached,
     * and reports them as one item list. It returns early when neither list holds an adapter of
     * the expected type.
     */
    fun logVariantOptionList(product: Product) {
        val variantsAdapter = binding.rvVariants.adapter as? ProductVariantsAdapter
        val optionGroupsAdapter = binding.rvOptionGroups.adapter as? ProductOptionGroupsAdapter

        if (variantsAdapter == null && optionGroupsAdapter == null) return

        val currencyCode = viewModel.cartStore.countryCode

        // The row index keeps counting from the variants into the options
        var index = 0
        // With two variants, they take rows 0 and 1 and the first option takes row 2.
        val items: MutableList<Bundle> = ArrayList()
        variantsAdapter?.let {
            it.variants.forEach { variant ->
                Bundle().apply {
                    putString("item_id", variant.id)
                    putString("item_name", variant.name)
                    putString("item_type", "product_variant")
                    putInt("item_row_index", index)
                    putInt("item_column_index", 0)
                    putDouble("price", variant.price ?: 0.0)
                    // The discounted price falls back to the plain price, then to 0.0.
                    putDouble(
                        "price_after_discount",
                        variant.priceAfterDiscount ?: variant.price ?: 0.0
                    )
                    // Variants are grouped under the product id, whereas options below use their
                    // group's id and name.
                    putString("meta__category_id", product.id)
                }.let {
                    items.add(it)
                }
                index++
            }
        }

        optionGroupsAdapter?.let {
            it.optionGroups.forEach { optionGroup: ProductOptionGroup ->
                optionGroup.options.forEach { option: ProductOption ->
                    Bundle().apply {
                        putString("item_id", option.id)
                        putString("item_name", option.name)
                        putString("item_type", "product_option")
                        putInt("item_row_index", index)
                        putInt("item_column_index", 0)
                        putDouble("price", option.price ?: 0.0)
                        putString("meta__category_id", optionGroup.id)
                        putString("meta__category_name", optionGroup.name)
                    }.let {
                        items.add(it)
                    }
                    index++
                }
            }
        }

        Timber.Forest.d(
            """
				Logging logViewProductVariantOptionList with params:
				currency_code: $currencyCode
				items: ${items.joinToString { it.toString() }}
			""".trimIndent()
        )

        // The bundles are copied into a new ArrayList before being passed on.
        FirebaseLogger.logViewItemList("product_variant_option_list", currencyCode, "item", ArrayList(items))
    }

    /**
     * Replaces the option list with one built from a copy of the variant's groups; a null currency
     * becomes an empty string. Both listeners change the option objects in place and then run a
     * new ProductDetailsNewHandler for the product.
     */
    fun setOptionGroups(product: Product, variant: ProductVariant, currencyCode: String?) {
        binding.rvOptionGroups.adapter = ProductOptionGroupsAdapter(
            optionGroups = variant.optionGroups.toMutableList(),
            currencyCode = currencyCode.orEmpty(),
            // A tapped option is chosen in its group (the only one in a single-choice group,
            // toggled in a multiple-choice group while the group has room), then the price updates.
            groupListener = { group, option ->
                if (group.isSingleSelection) {
                    // Tapping the option that is already chosen leaves it chosen with quantity 1.
                    group.options.forEach { it.isSelected = it.id == option.id; it.quantity = if (it.isSelected) 1 else 0 }
                } else if (option.isSelected) {
                    option.isSelected = false
                    option.quantity = 0
                } else if (!group.hasReachedTheMaxOptionSelection()) {
                    option.isSelected = true
                    option.quantity = 1
                }
                ProductDetailsNewHandler(this@ProductDetailsNewFragment, product).invoke()
            },
            // Plus and minus of an option with its own quantity; at zero the option is no longer chosen.
            optionListener = { option, increase ->
                option.quantity = (option.quantity + if (increase) 1 else -1).coerceAtLeast(0)
                option.isSelected = option.quantity > 0
                ProductDetailsNewHandler(this@ProductDetailsNewFragment, product).invoke()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before any listener or observer can reach the views.
        binding = FragmentProductDetailsNewBinding.bind(view)
        bindLoading(viewModel)

        with(binding) {
            // Each number picks the action inside the handler class. ProductDetailsNewCallback
            // below has its own numbering, so 0, 1 and 2 appear for both classes.
            addToCartButton.setOnClickListener(ProductDetailsClickHandler(this@ProductDetailsNewFragment, 0))
            closeImageView.setOnClickListener(ProductDetailsClickHandler(this@ProductDetailsNewFragment, 1))
            addNoteTextView.setOnClickListener(ProductDetailsClickHandler(this@ProductDetailsNewFragment, 2))
            editNoteTextView.setOnClickListener(ProductDetailsClickHandler(this@ProductDetailsNewFragment, 3))
            plusImageView.setOnClickListener(ProductDetailsClickHandler(this@ProductDetailsNewFragment, 4))
            minusImageView.setOnClickListener(ProductDetailsClickHandler(this@ProductDetailsNewFragment, 5))
        }

        viewModel.messageEvent.observe(viewLifecycleOwner, Observer(ProductDetailsNewCallback(this, 6)))
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(ProductDetailsNewCallback(this, 7)))
        viewModel.productEvent.observe(viewLifecycleOwner, Observer(ProductDetailsNewCallback(this, 8)))
        viewModel.quantityLiveData.observe(viewLifecycleOwner, Observer(ProductDetailsNewCallback(this, 9)))
        viewModel.navigateUpEvent.observe(viewLifecycleOwner, Observer(ProductDetailsNewCallback(this, 10)))
        viewModel.successEvent.observe(viewLifecycleOwner, Observer(ProductDetailsNewCallback(this, 1)))
        viewModel.cartConflictEvent.observe(viewLifecycleOwner, Observer(ProductDetailsNewCallback(this, 2)))
        viewModel.cartConflictMenusEvent.observe(viewLifecycleOwner, Observer(ProductDetailsNewCallback(this, 0)))

        // Runs only after every observer above is attached.
        viewModel.loadInput(args)
    }

}
