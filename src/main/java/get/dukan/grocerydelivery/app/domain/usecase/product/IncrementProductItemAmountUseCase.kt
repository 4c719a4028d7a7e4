/*
 * Increases one product's cart quantity in the store repository, then reports that one-unit
 * addition to three analytics services. The repository update runs first, so if it throws, nothing
 * is logged. The Firebase add-to-cart event carries an items list: one bundle for the product, one
 * for its variant, and one for each option across all option groups. Pushwoosh and Adjust receive
 * the same cart-store and product fields with a fixed quantity of 1. Any of these fields may be
 * null when no cart store is saved.
 */
package get.dukan.grocerydelivery.app.domain.usecase.product

import app.analytics.AdjustEventTracker
import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.domain.model.CartCrudOperationState
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import get.dukan.grocerydelivery.app.presentation.util.analytics.PushwooshLogger
import get.dukan.grocerydelivery.app.presentation.util.truncateText
import timber.log.Timber

/**
 * The context is used only for the Adjust call at the end.
 */
class IncrementProductItemAmountUseCase(
    private val storeRepository: StoreRepository,
    private val userRepository: UserRepository,
    private val context: Context,
) {

    /**
     * offerRowIndex is written only into the product bundle's row index; the variant and option
     * bundles always use 0.
     */
    suspend operator fun invoke(
        productEntity: ProductEntity,
        savedCartStore: CartStore?,
        customerUuid: String?,
        menuPurpose: String?,
        orderType: String?,
        offerRowIndex: Int,
    ): CartCrudOperationState {

        storeRepository.increaseQuantity(productEntity.id)

        // This is null when getUser returns no user, and it is passed on as null to the Adjust
        // tracker.
        val adjustUserData = userRepository.getUser()?.adjustUserData
        val items = ArrayList<Bundle>()

        // Quantity is fixed at 1 because each call adds exactly one unit, whatever the product's
        // total count in the cart. The name falls back to name when analyticsName is null.
        items.add(Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, productEntity.productId)
            putString(FirebaseAnalytics.Param.ITEM_NAME,
                truncateText(productEntity.analyticsName ?: productEntity.name))
            putString("item_type", "product")
            putInt("item_row_index", offerRowIndex)
            putInt("item_column_index", 0)
            // item.price
            putDouble(FirebaseAnalytics.Param.PRICE, productEntity.getTotalPrice())
            putDouble("price_after_discount", productEntity.getTotalPriceAfterDiscount())
            putInt(FirebaseAnalytics.Param.QUANTITY, 1)
            putString(
                "meta__category_id", productEntity.categoryId)
            // The safe call comes before toString, so a null savedCartStore yields the string
            // "null" rather than a missing key.
            putString("meta__menu_id", savedCartStore?.menuId.toString())
            putString("meta__description", truncateText(productEntity.getProductDescription()))
            putString("meta__status", productEntity.status)
            putString("meta_special_request", productEntity.specialRequest)

        })

        // In this bundle, meta__category_id holds the productId, which ties the variant to its
        // parent product.
        items.add(Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, productEntity.variantId)
            putString(FirebaseAnalytics.Param.ITEM_NAME, productEntity.name)
            putString("item_type", "product_variant")
            putInt("item_row_index", 0)
            putInt("item_column_index", 0)
            putString("meta__category_id", productEntity.productId)
        })

        // With no option groups, nothing is added and items holds just two bundles. For example,
        // groups with 3 and 1 options add 4 bundles, giving 6 items.
        items.addAll(productEntity.optionGroups.flatMap { optionGroupEntity ->
            optionGroupEntity.options.map { productOptionEntity ->
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, productOptionEntity.optionId)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, productOptionEntity.optionName)
                    putString("item_type", "product_option")
                    putInt("item_row_index", 0)
                    putInt("item_column_index", 0)
                    putDouble(FirebaseAnalytics.Param.PRICE, productOptionEntity.optionPrice)
                    putInt(FirebaseAnalytics.Param.QUANTITY, productOptionEntity.quantity)
                    putString(
                        "meta__category_id",
                        optionGroupEntity.optionGroupId
                    )
                }
            }
        })

        // The event value is the discounted total, the same figure as the product bundle's
        // price_after_discount.
        val priceAfterDiscount = productEntity.getTotalPriceAfterDiscount()
        val addToCartParams = Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, savedCartStore?.currencyCode)
            putDouble(FirebaseAnalytics.Param.VALUE, priceAfterDiscount)
            // As with menu_id, a null cart store produces the string "null" here.
            putString("store_id", savedCartStore?.storeId.toString())
            putBoolean("is_reorder", false)
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items)
        }

        Timber.d("""
				Logging addToCartEvent with params:
				${FirebaseAnalytics.Param.CURRENCY}: ${savedCartStore?.currencyCode}
				${FirebaseAnalytics.Param.VALUE}: $priceAfterDiscount
				store_id: ${savedCartStore?.storeId}
				is_reorder: false
				${FirebaseAnalytics.Param.ITEMS}: ${items.joinToString { it.toString() }}
			""".trimIndent())

        // The params bundle wraps the whole items list, so product, variant and options are sent
        // as one event.
        FirebaseLogger.logEvent(addToCartParams, FirebaseAnalytics.Event.ADD_TO_CART)

        PushwooshLogger.logAddToCart(
            customerUuid,
            savedCartStore?.vendorId,
            savedCartStore?.vendorAnalyticsName,
            savedCartStore?.storeId,
            savedCartStore?.storeName,
            productEntity.categoryId,
            productEntity.productId,
            productEntity.name,
            1,
            menuPurpose,
            orderType
        )

        // The tracker is built from the same values as the Pushwoosh call, plus adjustUserData.
        Adjust.isEnabled(context,
            AdjustEventTracker(
                adjustUserData,
                customerUuid,
                savedCartStore?.vendorId,
                savedCartStore?.vendorAnalyticsName,
                savedCartStore?.storeId,
                savedCartStore?.storeName,
                productEntity.categoryId,
                productEntity.productId,
                productEntity.name,
                1,
                menuPurpose,
                orderType
            )
        )

        // Success is returned whenever this line is reached; an exception thrown by
        // increaseQuantity or getUser propagates instead.
        return CartCrudOperationState.Success
    }
}
