/*
 * Shows the outcome of a placed order and decides where back navigation leads from it. The payment
 * status comes from the view model's paymentStatus LiveData, and loadInput runs only when no
 * status is held yet. On success, showPaymentStatus logs a purchase analytics event, fills the
 * campaign banner and posts refresh events. On failure it shows retry controls, depending on
 * whether the payment link is still valid. The toolbar back button, the close text and the system
 * back press all go through navigateBack, which reads paymentSucceeded (set by showPaymentStatus)
 * and isFromCheckout (set in onViewCreated).
 */
package get.dukan.grocerydelivery.app.presentation.view.orderPlaced

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.dallevik.core.enum_.orderHelp.ButtonType
import com.dallevik.core.util.loadImage

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentOrderPlacedBinding
import get.dukan.grocerydelivery.app.domain.model.payment.PaymentStatusModel
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class OrderPlacedFragment : BaseFragment() {

    private lateinit var binding: FragmentOrderPlacedBinding
    /**
     * Stays null until the first status is rendered, so until then navigateBack never takes the
     * home branch.
     */
    private var paymentSucceeded: Boolean? = null

    val viewModel by viewModel<OrderPlacedViewModel>()
    val args by navArgs<OrderPlacedFragmentArgs>()

    /**
     * Milliseconds, compared against SystemClock.elapsedRealtime differences in navigateBack.
     */
    private val backPressDelayMs = 1000
    private var lastBackPressTime: Long = 0L

    /**
     * Enabled from creation and registered against viewLifecycleOwner, so it stops intercepting
     * back presses once the view is destroyed.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    /**
     * For example, presses at 5000 ms and 5600 ms differ by 600, which is under 1000, so the
     * second press is dropped; a press at 6100 ms goes through.
     */
    fun navigateBack() {
        // Ignore repeated back presses within the delay window
        if (SystemClock.elapsedRealtime() - lastBackPressTime < backPressDelayMs) return
        lastBackPressTime = SystemClock.elapsedRealtime()

        // A settled payment takes priority over the checkout case. Otherwise the status is checked
        // again, and the pop happens only when the view model invokes the callback.
        when {
            // With inclusive false, home stays on top and every destination above it is removed.
            paymentSucceeded == true -> findNavController().popBackStack(R.id.homeFragment, false)

            viewModel.isFromCheckout.value == true -> {
                // Posted before popping so the checkout screen renews its payment session once it
                // is shown again.
                postEventAndNavigateBack("", "REFRESH_CHECKOUT_PAYMENT_SESSION", false)
                findNavController().popBackStack(R.id.checkoutFragment, false)
            }

            else -> { viewModel.checkPaymentStatus(args.order.id) { findNavController().popBackStack() } }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_order_placed, container, false)
        // The binding is lateinit and must be assigned here, before onViewCreated and
        // showPaymentStatus read it.
        binding = FragmentOrderPlacedBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)

        with(binding) {
            viewOrderBtn.setButtonType(ButtonType.PRIMARY)
            toolbar.titleTextView.text = getString(R.string.order_placed)
        }

        // Opened within the checkout flow (checkout still on the back stack): the home screen is refreshed.
        viewModel.isFromCheckout.value = runCatching { findNavController().getBackStackEntry(R.id.checkoutFragment) }.isSuccess
        if (viewModel.isFromCheckout.value == true) postEventAndNavigateBack("", "REFRESH_HOME_CHANNEL", false)

        binding.toolbar.backButton.setOnClickListener { navigateBack() }
        binding.closeTV.setOnClickListener { navigateBack() }
        binding.viewOrderBtn.setOnClickListener(OrderPlacedClickHandler(this, 0))
        viewModel.navigation.observe(viewLifecycleOwner) { OrderPlacedActionHandler(this, 2).invoke(it) }
        // Runs the retry listener, so changing the payment method triggers the same status check
        // as trying again.
        binding.changePaymentMethodTV.setOnClickListener { binding.tryAgainButton.performClick() }
        binding.tryAgainButton.setOnClickListener {
            viewModel.checkPaymentStatus(args.order.id) { findNavController().popBackStack() }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )

        viewModel.errorEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
        }
        viewModel.messageEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
        }

        viewModel.paymentStatus.observe(viewLifecycleOwner) { paymentStatus -> showPaymentStatus(paymentStatus) }
        // A status already held by the view model, for example after the view is recreated, is
        // rendered directly instead of being loaded again.
        viewModel.paymentStatus.value?.let { paymentStatus -> showPaymentStatus(paymentStatus) }
            ?: run { viewModel.loadInput(args.order) }
    }

    fun showPaymentStatus(status: PaymentStatusModel) {
        if (status.isSuccessfulPayment()) {
            val placeHolder = R.drawable.primary_placeholder
            val order = viewModel.order

            // Analytics are logged only when the view model holds an order; the UI updates below
            // run either way.
            order?.let { sells ->
                val cartStore = viewModel.cartStore
                val products = viewModel.cartProducts.value.orEmpty()

                // One analytics item per product, its variant and each selected option
                val contents = ArrayList<Bundle>()
                // For two products where the first has one option group with two options, contents
                // holds six bundles: product, variant, option, option, product, variant. Each uses
                // the product's position as its row index and 0 as its column index.
                products.forEachIndexed { index, cartItem ->
                    contents.add(Bundle().apply {
                        putString("item_id", cartItem.productId)
                        putString("item_name", cartItem.name)
                        putString("item_type", "product")
                        putInt("item_row_index", index)
                        putInt("item_column_index", 0)
                        putDouble("price", cartItem.price)
                        putDouble("price_after_discount", cartItem.priceAfterDiscount)
                        putInt("quantity", cartItem.quantity)
                        putString("meta__category_id", cartItem.categoryId)
                        putString("meta__menu_id", cartStore?.menuId)
                        putString("meta__status", cartItem.status)
                    })
                    contents.add(Bundle().apply {
                        putString("item_id", cartItem.variantId)
                        putString("item_name", cartItem.variantName)
                        putString("item_type", "product_variant")
                        putInt("item_row_index", index)
                        putInt("item_column_index", 0)
                        putDouble("price", cartItem.price)
                        putDouble("price_after_discount", cartItem.priceAfterDiscount)
                        // Variant and option entries carry the parent product id as their
                        // category, which ties them back to their product.
                        putString("meta__category_id", cartItem.productId)
                    })
                    for (optionGroup in cartItem.optionGroups) {
                        for (option in optionGroup.options) {
                            contents.add(Bundle().apply {
                                putString("item_id", option.optionId)
                                putString("item_name", option.optionName)
                                putString("item_type", "product_option")
                                putInt("item_row_index", index)
                                putInt("item_column_index", 0)
                                putDouble("price", option.optionPrice)
                                putString("meta__category_id", cartItem.productId)
                            })
                        }
                    }
                }

                val bundle = Bundle().apply {
                    putString("currency", sells.payment.currencyIsoCode)
                    // The payable amount is reported both as the event value and as
                    // summary__total_pay.
                    putDouble("value", sells.payment.amountPayable)
                    putString("store_id", sells.store.id)
                    putDouble("summary__total_pay", sells.payment.amountPayable)
                    putString("booking_type", sells.info.bookingType.value)
                    putInt("transaction_id", sells.id)
                    putParcelableArrayList("items", contents)
                }
                Timber.d(
                    """
                        Logging purchase with params:
                        currency: ${sells.payment.currencyIsoCode}
                        value: ${sells.payment.amountPayable}
                        store_id: ${sells.store.id}
                        summary__total_pay: ${sells.payment.amountPayable}
                        booking_type: ${sells.info.bookingType.value}
                        items: ${contents.joinToString { item -> item.toString() }}
                    """.trimIndent()
                )
                FirebaseLogger.logEvent(bundle, "purchase")
            }

            with(binding) {
                // Visibility follows hasRunningCampaign alone; when prizeCampaign is null the
                // banner and points views are left untouched.
                orderPlacedCampaignContainer.isVisible = status.hasRunningCampaign()

                status.prizeCampaign?.let { campaign ->
                    campaignBannerImageView.loadImage(campaign.banner, placeHolder, placeHolder)
                    earnedPointsTextView.text = "+${campaign.earnedPoints}"
                    totalPoints.text = campaign.totalPoints
                }

                // From now on, back navigation returns to the home screen.
                paymentSucceeded = true
                successOrderContainer.isVisible = true
                errorOrderContainer.isVisible = false
                // The store name comes from the navigation argument, not from viewModel.order, so
                // the text is set even when the analytics block was skipped.
                successDescriptionTV.text = String.format(
                    getString(R.string.successful_placed_order_message),
                    args.order.store.name
                )
            }

            viewModel.appPreferences.setBoolean("ORDER_PLACED", true)
            requireActivity()
            // Account and order screens are told to refresh so they show the new order.
            postEventAndNavigateBack("", "REFRESH_ACCOUNT_CHANNEL", false)
            postEventAndNavigateBack("", "REFRESH_MY_ORDERS_CHANNEL", false)
        } else {
            // A failed status sends back navigation to the checkout branch or to another status
            // check.
            paymentSucceeded = false
            binding.successOrderContainer.isVisible = false
            binding.errorOrderContainer.isVisible = true

            val hasValidPaymentLink = status.isValidPaymentLink()

            with(binding) {
                // An invalid link shows the disabled retry button together with the change-payment
                // option; a valid link shows only the active retry button.
                disabledTryAgainButton.isVisible = hasValidPaymentLink.not()
                tryAgainButton.isVisible = hasValidPaymentLink
                changePaymentMethodTV.isVisible = disabledTryAgainButton.isVisible
            }
        }
    }
}
