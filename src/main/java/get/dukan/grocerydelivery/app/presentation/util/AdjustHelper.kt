/*
 * Builds one Adjust analytics event from a token plus optional order, product, cart-item and
 * vendor data, then sends it. trackEvent creates the event and sets the order id and revenue when
 * an order is given. It then copies the caller's params and adds a lowercase country. Based on the
 * token, the private helpers add the shared, product or cart-item, and vendor partner parameters.
 * Tokens without a branch get only the order fields, params and country. The nested sealed class
 * lists deep-link destinations as singleton objects.
 */
package get.dukan.grocerydelivery.app.presentation.util

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import get.dukan.grocerydelivery.app.domain.model.store.Product

import java.util.Locale

import unnamed.AdjustEventToken

object AdjustHelper {
    private fun addProductParameters(
        event: AdjustEvent,
        product: Product,
        multiplier: Double?,
        quantity: Int?
    ) {
        event.addPartnerParameter("product_id", product.id)
        event.addPartnerParameter("product_name", product.analyticsName)
        // Quantity is added only when the caller passed one.
        quantity?.let { event.addPartnerParameter("quantity", quantity.toString()) }
        // Price is the product price scaled by the multiplier, so a price of 2.5 with multiplier
        // 3.0 is sent as "7.5"; without a multiplier no price key is added.
        multiplier?.let {
            event.addPartnerParameter("price", (product.price?.times(multiplier)).toString())
        }
    }

    /**
     * Fixed values shared by every branch that calls this, so currency is always sent as USD.
     */
    private fun addCommonParameters(event: AdjustEvent) {
        event.addPartnerParameter("quantity_vendor", "1")
        event.addPartnerParameter("content_type", "product")
        event.addPartnerParameter("content_type_vendor", "product")
        event.addPartnerParameter("currency", "USD")
    }

    private fun addVendorParameters(
        event: AdjustEvent,
        vendorId: String?,
        vendorName: String?
    ) {
        event.addPartnerParameter("vendor_id", vendorId)
        event.addPartnerParameter("vendor_name", vendorName)
    }

    fun trackEvent(
        order: Order? = null,
        token: AdjustEventToken,
        params: Map<String, String>?,
        quantity: Int? = null,
        product: Product? = null,
        multiplier: Double? = null,
        cartItem: ProductEntity? = null,
        vendorId: String? = null,
        vendorName: String? = null,
        currentCountryCode: String?,
    ) {
        val event = AdjustEvent(token.eventToken)
        // Order id and revenue are set only when an order is passed.
        order?.let {
            event.setOrderId(it.id.toString())
            // Revenue needs both an order and a multiplier: amountPayable 10.0 with multiplier 2.0
            // reports 20.0 USD. The inner lambda names its value mult because it still refers to
            // the order.
            multiplier?.let { mult -> event.setRevenue(it.payment.amountPayable
                .times(mult), "USD") }
        }
        // Caller-supplied params are added before the fixed and token-specific keys below.
        params?.forEach { (key, value) ->
            event.addPartnerParameter(key, value)
        }
        // Locale.ROOT keeps the lowercasing independent of the device language.
        event.addPartnerParameter("country", currentCountryCode?.lowercase(Locale.ROOT))
        when (token) {
            // A cart item and a product can both be passed here, and each adds its own product_id,
            // product_name, quantity and price keys, so passing both adds those keys twice.
            AdjustEventToken.ADD_TO_CART -> {
                addCommonParameters(event)
                cartItem?.let { item ->
                    event.addPartnerParameter("product_id", item.productId)
                    event.addPartnerParameter("product_name", item.analyticsName)
                    quantity?.let { qty ->
                        event.addPartnerParameter("quantity", qty.toString())
                    }
                    // The cart item's price is scaled by the multiplier the same way as a product
                    // price, and is skipped when no multiplier is passed.
                    multiplier?.let { mult ->
                        event.addPartnerParameter("price", item.price.times(mult).toString())
                    }
                }
                product?.let { addProductParameters(event, it, multiplier, quantity) }
                addVendorParameters(event, vendorId, vendorName)
            }
            // These four events carry only the shared and vendor parameters, with no product data.
            AdjustEventToken.ACCOUNT_CREATE,
            AdjustEventToken.ACCOUNT_LOGIN,
            AdjustEventToken.INITIATE_CHECKOUT,
            AdjustEventToken.SEE_SHOPPING_CART -> {
                addCommonParameters(event)
                addVendorParameters(event, vendorId, vendorName)
            }
            AdjustEventToken.VIEW_PRODUCT -> {
                addCommonParameters(event)
                product?.let { addProductParameters(event, it, multiplier, quantity) }
                addVendorParameters(event, vendorId, vendorName)
            }
            else -> {}
        }
        Adjust.trackEvent(event)
    }

    /**
     * Each destination is an object, so every action is a single shared instance that can be
     * matched by identity in a when.
     */
    sealed class AdjustDeepLinkActions : DeepLinkActions() {
        object BRANCH: AdjustDeepLinkActions()
        object VENDOR: AdjustDeepLinkActions()
        object HOME : AdjustDeepLinkActions()
        object MY_ORDERS : AdjustDeepLinkActions()
        object MY_ADDRESSES : AdjustDeepLinkActions()
        object ACCOUNT : AdjustDeepLinkActions()
        object SHOPPING_CART: AdjustDeepLinkActions()
        object PRODUCT_DETAIL : AdjustDeepLinkActions()
        object VERTICAL : AdjustDeepLinkActions()
        object WALLET : AdjustDeepLinkActions()
        object LOGIN : AdjustDeepLinkActions()
        object LANGUAGE_SETTINGS:AdjustDeepLinkActions()
    }
}
