/*
 * Shows the shopping cart screen. It builds the product list and the price breakdown from the view
 * model's current LiveData values, sends clicks and refreshes to callback objects chosen by index,
 * and observes the view model so later changes reach the views. A promo code chosen elsewhere
 * arrives on the NYBus "PROMO_CODE_CHANNEL" subscription. That updates the promo area, stores the
 * promotion on the view model and logs an analytics select-item event. The fragment registers on
 * that channel in onViewCreated and unregisters in onDestroy.
 */
package get.dukan.grocerydelivery.app.presentation.view.cart

import androidx.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevik.core.enum_.orderHelp.ButtonType
import com.dallevik.core.util.gone
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentCartBinding
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutResponse
import get.dukan.grocerydelivery.app.domain.model.promotion.Promotion
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import get.dukan.grocerydelivery.app.presentation.util.setOnSafeClickListener
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CartFragment : BaseFragment() {

    val viewModel: CartViewModel by viewModel()

    /**
     * Both launchers are registered as field initializers because the Activity Result API requires
     * registration before the fragment is created. The indexes 0 and 1 tell CartFragmentCallbacks
     * which launch returned.
     */
    val startResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CartFragmentCallbacks(this, 0))

    val secondStartResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CartFragmentCallbacks(this, 1))

    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     * simpleOrderCartAdapter is only assigned when the store interactor returns a cart.
     */
    lateinit var binding: FragmentCartBinding
    lateinit var simpleOrderCartAdapter: CartAdapter
    lateinit var priceAdapter: CartPriceAdapter

    var checkoutResponse: CheckoutResponse? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The same inflated view is bound and returned, so the binding and the fragment's root are
        // one hierarchy.
        val view = inflater.inflate(R.layout.fragment_cart, container, false)
        binding = FragmentCartBinding.bind(view)
        return view
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops promo events from reaching a destroyed
        // fragment.
        NYBus.get().unregister(this, "PROMO_CODE_CHANNEL")
        super.onDestroy()
    }

    @Subscribe(channelId = ["PROMO_CODE_CHANNEL"])
    fun onPromoCodeSelected(promotion: Promotion?) {
        updatePromotionUi(promotion)
        viewModel.appliedPromotion = promotion
        // Runs after appliedPromotion is assigned, so the call sees the new promotion.
        viewModel.observeProductsQuantity()
        if (promotion != null) {
            val bundle = Bundle()
            bundle.putString("item_id", promotion.id.toString())
            bundle.putString("item_name", promotion.title)
            bundle.putString("item_type", "promotion")
            // Row and column indexes are fixed at 0 because the promotion is logged as a single
            // item.
            bundle.putInt("item_row_index", 0)
            bundle.putInt("item_column_index", 0)
            bundle.putString("meta__type", promotion.usageType)
            bundle.putString("meta__description", promotion.description)
            bundle.putString("meta__code", promotion.promoCode)
            Timber.Forest.d(
                """
                Logging selectCartPromotionalCode with params:
                item_id: ${promotion.id}
                item_name: ${promotion.title}
                item_type: promotion
                item_row_index: 0
                item_column_index: 0
                meta__type: "${promotion.usageType}"
                meta__description: ${promotion.description}
                meta__code: ${promotion.promoCode}
                """.trimIndent()
            )
            // Sent as a one-element list under the list name "cart_promotional_codes".
            FirebaseLogger.logSelectItem("cart_promotional_codes", arrayListOf(bundle))
        }
    }

    override fun onResume() {
        super.onResume()
        EventLogger.logScreenView("cart")
        // Runs on every resume, so returning to the cart logs another screen view and requests the
        // count again.
        viewModel.getCartProductsCountLiveData()
    }

    override fun onStop() {
        // The safe call does nothing when no job is held.
        viewModel.cartJob?.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // To receive the selected promo code
        NYBus.get().register(this, "PROMO_CODE_CHANNEL")

        bindLoading(viewModel)

        // Runs before the LiveData values below are read with !!, which throw NullPointerException
        // if any of them is still null.
        viewModel.loadCart()

        // When getCart returns null, no cart adapter is built and recyclerCart keeps its layout
        // visibility.
        viewModel.storeInteractor.getCart()?.let { store ->
            binding.run {
                recyclerCart.isVisible = true
                // Each index (0 increment, 1 decrement, 2 remove, 3 maximum quantity) picks the
                // branch that CartProductAmountAction runs.
                simpleOrderCartAdapter = CartAdapter(
                    viewModel.productsLiveData.value!!.toMutableList(),
                    viewModel.checkoutErrorProductsLiveData.value!!.toMutableList(),
                    store,
                    onPlusClick = CartProductAmountAction(this@CartFragment, 0),
                    onMinusClick = CartProductAmountAction(this@CartFragment, 1),
                    onDeleteClick = CartProductAmountAction(this@CartFragment, 2),
                    onQuantityChanged = CartProductAmountAction(this@CartFragment, 3),
                    requireContext(),
                )
                recyclerCart.layoutManager = LinearLayoutManager(requireContext())
                recyclerCart.adapter = simpleOrderCartAdapter
            }
        }

        // toMutableList copies the current lines, so the adapter gets its own list rather than the
        // LiveData's.
        priceAdapter = CartPriceAdapter(
            requireContext(),
            viewModel.itemLinesLiveData.value!!.toMutableList(),
            CartFragmentCallback(this, 1),
        )

        binding.recyclerPrice.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = priceAdapter
        }
        updatePromotionUi(viewModel.appliedPromotion)
        // Checkout is enabled only when no product has a checkout error and the store is open or
        // allows scheduled orders. Example: with no errors, storeIsOpen false and
        // menuAllowScheduledOrders true, the button is enabled. If both flags are false, it is
        // disabled. If there is no summary yet, the ?: true makes it enabled.
        binding.goToCheckoutBtn.isEnabled =
            viewModel.checkoutErrorProductsLiveData.value!!.isEmpty() &&
            (viewModel.checkoutSummaryLiveData.value?.run { storeIsOpen || menuAllowScheduledOrders } ?: true)
        binding.browseStoresBtn.setButtonType(ButtonType.PRIMARY)

        // Each index passed to CartClickListener selects which click branch runs for that view.
        binding.toolbar.backImg.setOnClickListener(CartClickListener(this, 0))
        binding.addMoreItemsTV.setOnClickListener(CartClickListener(this, 1))
        binding.storeImageV.setOnClickListener(CartClickListener(this, 2))
        binding.storeNameTV.setOnClickListener(CartClickListener(this, 3))
        binding.swipeToRefreshLayout.setOnRefreshListener(CartFragmentCallbacks(this, 2))
        // The checkout button goes through setOnSafeClickListener instead of a plain click
        // listener.
        setOnSafeClickListener(CartActionFunction(this, 0), binding.goToCheckoutBtn)
        binding.promoCodesContainer.setOnClickListener(CartClickListener(this, 4))
        binding.removePromoCodeTV.setOnClickListener(CartClickListener(this, 5))
        binding.applyPromotionButton.setOnClickListener(CartClickListener(this, 6))
        binding.browseStoresBtn.setOnClickListener(CartClickListener(this, 7))

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again when it is recreated. The index chooses the handler inside
        // CartFragmentCallback.
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(CartFragmentCallback(this, 7)))
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer(CartFragmentCallback(this, 12)))
        viewModel.navigation.observe(viewLifecycleOwner, Observer(CartFragmentCallback(this, 12)))

        viewModel.storeNameLiveData.observe(viewLifecycleOwner, Observer(CartFragmentCallback(this, 13)))
        viewModel.storeImageUrlLiveData.observe(viewLifecycleOwner, Observer(CartFragmentCallback(this, 14)))
        viewModel.promotionLiveData.observe(viewLifecycleOwner, Observer(CartFragmentCallback(this, 15)))
        viewModel.promotionDescriptionLiveData.observe(viewLifecycleOwner, Observer(CartFragmentCallback(this, 2)))
        viewModel.prizeCampaignLiveData.observe(viewLifecycleOwner, Observer(CartFragmentCallback(this, 3)))
        viewModel.itemLinesLiveData.observe(viewLifecycleOwner, Observer(CartFragmentCallback(this, 4)))
        viewModel.productsLiveData.observe(viewLifecycleOwner, Observer(CartFragmentCallback(this, 5)))
        viewModel.storeMissingLiveData.observe(viewLifecycleOwner, Observer(CartFragmentCallback(this, 6)))
        viewModel.checkoutErrorProductsLiveData.observe(viewLifecycleOwner, Observer(CartFragmentCallback(this, 9)))
        viewModel.checkoutResponseLiveData.observe(viewLifecycleOwner, Observer(CartFragmentCallback(this, 10)))
        viewModel.checkoutSummaryLiveData.observe(viewLifecycleOwner, Observer(CartFragmentCallback(this, 11)))
        viewModel.successEvent.observe(viewLifecycleOwner, Observer(CartFragmentCallback(this, 0)))
    }

    /**
     * Hides the cart content, the checkout bar and the promotion banner, and shows only the
     * empty-cart container.
     */
    fun showEmptyCartView() {
        binding.run {
            rootLayout.gone()
            proceedToCheckoutContainer.gone()
            emptyCartContainer.isVisible = true
            promotionDescriptionBannerTextView.gone()
        }
    }

    /**
     * With a promotion, the title shows its promo code (empty text if the code is null) and
     * "remove" replaces "view offers". Without one, the default title returns, and the promotion
     * promo code container shows only when promotionLiveData holds a value. Example: promotion
     * null and promotionLiveData set means the container is visible.
     */
    fun updatePromotionUi(promotion: Promotion?) {
        if (promotion != null) {
            binding.promoCodesTitle.text = promotion.promoCode ?: ""
            binding.viewOffersTV.gone()
            binding.removePromoCodeTV.isVisible = true
            binding.promotionPromoCodeContainer.gone()
        } else {
            binding.promoCodesTitle.text = getString(R.string.promo_codes)
            binding.removePromoCodeTV.gone()
            binding.viewOffersTV.isVisible = true
            if (viewModel.promotionLiveData.value != null) {
                binding.promotionPromoCodeContainer.isVisible = true
            } else {
                binding.promotionPromoCodeContainer.gone()
            }
        }
    }
}
