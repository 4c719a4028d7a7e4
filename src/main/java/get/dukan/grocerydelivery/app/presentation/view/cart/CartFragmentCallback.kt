/*
 * Turns each value observed by the cart screen into view, adapter, navigation or analytics updates
 * on the owning CartFragment. One class implements the function type (Any?) -> Unit, and the kind
 * fixed at construction picks the branch, so a single type can serve as many different observers.
 * Each branch casts the untyped value to what it expects, and a value of the wrong type throws
 * ClassCastException. All branches work through the fragment's binding, viewModel and adapters.
 * The checkout button's enabled state is written by both kind 9 and kind 11, so whichever runs
 * last decides it, and kind 10 installs a kind 8 instance as a listener.
 */
package get.dukan.grocerydelivery.app.presentation.view.cart

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.hide
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.NavGraphMainDirections
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutErrorProduct
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutPrizeCampaign
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutResponse
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLine
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLineInfo
import get.dukan.grocerydelivery.app.domain.model.promotion.Promotion
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import timber.log.Timber

/**
 * Observer callbacks of [CartFragment]; [kind] selects which observed value is handled.
 */
class CartFragmentCallback(val fragment: CartFragment, val kind: Int) : (Any?) -> Unit {

    /**
     * Kinds 0 to 14 have their own branches, and any other kind falls to the promotion branch at
     * the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the type, and the Boolean's value does not change what
                // happens next.
                value as Boolean
                fragment.viewModel.getCartProductsCountLiveData()
            }
            1 -> {
                val info = value as ItemLineInfo
                // Navigation is requested by assigning to the view model's navigation holder
                // rather than by navigating directly.
                fragment.viewModel.navigation.value = NavGraphMainDirections.actionGlobalInfoLineItemDialogFragment(info)
            }
            2 -> {
                val message = value as String?
                val binding = fragment.binding
                // The banner text is shown only for a non-null, non-blank message, so an empty or
                // whitespace-only string hides it.
                if (!message.isNullOrBlank()) {
                    binding.promotionDescriptionBannerTextView.text = message
                    binding.promotionDescriptionBannerTextView.visibility = View.VISIBLE
                } else {
                    binding.promotionDescriptionBannerTextView.hide()
                }
            }
            3 -> {
                val campaign = value as CheckoutPrizeCampaign?
                val placeholder = R.drawable.primary_placeholder
                val binding = fragment.binding
                // Visibility is set before the null check so that a null campaign also hides a
                // banner that was shown earlier.
                binding.prizeCampaignContainer.visibility = if (campaign != null) View.VISIBLE else View.GONE
                if (campaign != null) {
                    // The view event is logged every time a non-null campaign arrives, not only
                    // the first time.
                    EventLogger.logViewPrizeCampaign(campaign)
                    binding.prizeCampaignLayout.prizeCampaignBannerImageView.loadImage(campaign.banner, placeholder, placeholder)
                    // The points get a plus sign in front, so 50 to be earned shows as "+50".
                    binding.prizeCampaignLayout.addedPointsLayout.setPointsText("+" + campaign.totalPointsToBeEarned)
                    binding.prizeCampaignLayout.totalEarnedPoints.text = campaign.totalEarnedPoints
                }
            }
            4 -> {
                val lines = value as List<ItemLine>
                // The price summary lines go to a separate adapter from the product rows.
                val adapter = fragment.priceAdapter
                adapter.refresh(lines)
            }
            5 -> {
                val items = value as List<ProductEntity>
                // An empty list goes to the same empty-cart view as kind 6 with true.
                if (items.isNotEmpty()) {
                    val binding = fragment.binding
                    binding.cartScrollView.visibility = View.VISIBLE
                    binding.recyclerCart.isEnabled = true
                    binding.goToCheckoutBtn.visibility = View.VISIBLE
                    binding.priceSummaryContainer.visibility = View.VISIBLE
                    binding.recyclerPrice.visibility = View.VISIBLE
                    binding.emptyCartContainer.hide()
                    binding.proceedToCheckoutContainer.visibility = View.VISIBLE
                    val adapter = fragment.simpleOrderCartAdapter
                    // The adapter's list is replaced as a whole, and notifyDataSetChanged redraws
                    // every row rather than animating changes.
                    adapter.products.clear()
                    adapter.products.addAll(items)
                    adapter.notifyDataSetChanged()
                } else {
                    fragment.showEmptyCartView()
                }
            }
            6 -> {
                // True means the cart is empty. False only reveals the containers and leaves
                // filling the rows to kind 5.
                if (value as Boolean) {
                    fragment.showEmptyCartView()
                } else {
                    val binding = fragment.binding
                    binding.cartScrollView.visibility = View.VISIBLE
                    binding.rootLayout.visibility = View.VISIBLE
                    binding.emptyCartContainer.hide()
                }
            }
            7 -> {
                val throwable = value as Throwable
                try {
                    // The second argument is the negation of isCritical, so it differs between
                    // critical and non-critical errors. A null result from showDialog skips
                    // show().
                    DialogBuilder.showDialog(
                        fragment.requireContext(),
                        !ErrorBehaviorHelper.isCritical(throwable),
                        message = throwable.message ?: fragment.getString(R.string.error),
                        onOk = CartUnlimitedCheckoutHandler(throwable, fragment)
                    )?.show()
                } catch (e: Exception) {
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, and that lands here with any dialog failure.
                    Timber.e(e)
                }
            }
            8 -> {
                // This branch runs when the redeem switch wired up in kind 10 changes.
                val redeemed = value as Boolean
                val viewModel = fragment.viewModel
                // The flag is set before getProductFromCart is called.
                viewModel.canCheckout = redeemed
                viewModel.getProductFromCart()
            }
            9 -> {
                val items = value as List<CheckoutErrorProduct>
                val binding = fragment.binding
                // Checkout is only possible without unavailable items and while the store accepts orders
                binding.goToCheckoutBtn.isEnabled = if (items.isEmpty()) {
                    val response = fragment.viewModel.checkoutSummaryLiveData.value
                    response == null || response.storeIsOpen || response.menuAllowScheduledOrders
                } else {
                    false
                }
                val adapter = fragment.simpleOrderCartAdapter
                // Error products are kept in their own adapter list next to the products, and all
                // rows are redrawn.
                adapter.errorProducts.clear()
                adapter.errorProducts.addAll(items)
                adapter.notifyDataSetChanged()
            }
            10 -> {
                val response = value as CheckoutResponse
                // The fragment keeps the latest response for use outside this callback.
                fragment.checkoutResponse = response
                val promotion = response.promotion
                val binding = fragment.binding
                binding.binPromotionView.visibility = if (promotion != null) View.VISIBLE else View.GONE
                binding.binPromotionView.setBinInfoText(promotion?.note)
                val unlimited = response.unlimited
                // The free trial view is shown only when canStartFreeTrial() is true, but its
                // texts are filled whenever a banner exists.
                binding.unlimitedFreeTrialView.visibility = if (unlimited.canStartFreeTrial()) View.VISIBLE else View.GONE
                val banner = unlimited.banner
                if (banner != null) {
                    val view = binding.unlimitedFreeTrialView.setTitle(banner.title)
                        .setDescription(banner.description)
                    // Without a support page title, the link falls back to the generic terms and
                    // conditions string.
                    val title = unlimited.supportPage?.title ?: fragment.getString(R.string.terms_conditions)
                    view.setHyperLinkText(title).setHyperLinkClickListener(CartUnlimitedCheckoutHandler(fragment, unlimited))
                        .setOnRedeemChangeListener(CartFragmentCallback(fragment, 8))
                }
                val minOrderBanner = response.unlimited.minOrderBanner
                if (minOrderBanner != null) {
                    binding.minOrderBannerView.visibility = View.VISIBLE
                    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException for strings it cannot parse.
                    binding.minOrderBannerView.configure(
                        minOrderBanner.title.toString(),
                        minOrderBanner.description,
                        Color.parseColor(minOrderBanner.backgroundColor),
                        Color.parseColor(minOrderBanner.borderColor),
                        Color.parseColor(minOrderBanner.textColor),
                        Color.parseColor(minOrderBanner.iconColor),
                        Color.parseColor(minOrderBanner.iconLabelTextColor),
                        Color.parseColor(minOrderBanner.iconLabelBackgroundColor)
                    )
                } else {
                    binding.minOrderBannerView.visibility = View.GONE
                }
                // The remaining amount is recomputed from the response's items total and the
                // stored cart, and only when getCart() returns a cart.
                val store = fragment.viewModel.storeInteractor.getCart()
                if (store != null) {
                    binding.remainingOrderAmountView.updateRemainingOrderAmount(response.itemsTotal, store, fragment.requireContext())
                }
            }
            11 -> {
                val response = value as CheckoutResponse
                val storeIsOpen = response.storeIsOpen
                val menuAllowScheduledOrders = response.menuAllowScheduledOrders
                val binding = fragment.binding
                // Scheduled-order info appears only when the store is closed but scheduling is
                // allowed.
                binding.scheduledOrderInfo.visibility = if (menuAllowScheduledOrders && !storeIsOpen) View.VISIBLE else View.GONE
                // Closed with no scheduling shows "closed" and disables checkout. Closed with
                // scheduling shows "pre-order only" and enables it. An open store hides the label
                // and enables it.
                if (!storeIsOpen && !menuAllowScheduledOrders) {
                    binding.storeStatusLabel.text = fragment.getString(R.string.closed)
                    binding.storeStatusLabel.visibility = View.VISIBLE
                    binding.goToCheckoutBtn.isEnabled = false
                } else if (!storeIsOpen) {
                    binding.storeStatusLabel.text = fragment.getString(R.string.pre_order_only)
                    binding.storeStatusLabel.visibility = View.VISIBLE
                    binding.goToCheckoutBtn.isEnabled = true
                } else {
                    binding.storeStatusLabel.hide()
                    binding.goToCheckoutBtn.isEnabled = true
                }
            }
            12 -> {
                val directions = value as NavDirections
                // findNavController throws IllegalStateException without a NavController, and
                // navigate throws IllegalArgumentException for an action unknown from the current
                // destination. Both are logged and dropped here.
                try {
                    fragment.findNavController().navigate(directions)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            13 -> {
                val name = value as String?
                fragment.binding.storeNameTV.text = name
            }
            14 -> {
                val logoUrl = value as String?
                val placeholder = R.drawable.ic_logo_placeholder
                // The same placeholder drawable serves for both loading and failure, including a
                // null URL.
                fragment.binding.storeImageV.loadImage(logoUrl, placeholder, placeholder)
            }
            else -> {
                // This is the fallback for every kind outside 0 to 14, and it expects a Promotion
                // or null.
                val promotion = value as Promotion?
                // An already applied promotion takes precedence over the suggested one
                if (fragment.viewModel.appliedPromotion?.id != null) return
                val binding = fragment.binding
                if (promotion != null) {
                    // A null promotion hides the whole promo code container.
                    binding.promotionPromoCodeContainer.visibility = View.VISIBLE
                    binding.promotionTitleLabel.text = promotion.title
                    val description = promotion.description
                    if (!description.isNullOrBlank()) {
                        binding.promotionDescriptionLabel.visibility = View.VISIBLE
                        binding.promotionDescriptionLabel.text = promotion.description
                    } else {
                        binding.promotionDescriptionLabel.hide()
                    }
                    binding.promotionCodeLabel.text = promotion.promoCode
                    // A single item is described, always at row 0 and column 0, with meta__ keys
                    // for the promotion's usage type, description and code.
                    val item = Bundle().apply {
                        putString("item_id", promotion.id.toString())
                        putString("item_name", promotion.title)
                        putString("item_type", "promotion")
                        putInt("item_row_index", 0)
                        putInt("item_column_index", 0)
                        putString("meta__type", promotion.usageType)
                        putString("meta__description", promotion.description)
                        putString("meta__code", promotion.promoCode)
                    }
                    // The debug log repeats the same parameters as the analytics bundle.
                    Timber.d(
                        """
                        Logging viewSinglePromotionEvent with params:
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
                    // Firebase's view_item event takes its items as a parcelable list under
                    // "items", even for one item.
                    val params = Bundle()
                    params.putParcelableArrayList("items", arrayListOf(item))
                    FirebaseLogger.logEvent(params, "view_item")
                } else {
                    binding.promotionPromoCodeContainer.visibility = View.GONE
                }
            }
        }
    }
}
