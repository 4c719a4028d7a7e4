/*
 * Adds a product to the locally stored cart, then reports the addition to several analytics
 * services. If the cart already belongs to another store, or a catering menu conflicts with a
 * different menu, it returns early before any write. Otherwise it copies the selected variant's
 * option groups into entity objects, writes the product row and then the cart through
 * StoreRepository, and only afterwards sends the events. The Firebase add_to_cart bundle lists the
 * product, its variant, each selected option and each selected nested option, each with a computed
 * row index. A Pushwoosh event and an Adjust tracker follow, and the result is a
 * CartCrudOperationState naming success or the kind of conflict.
 */
package get.dukan.grocerydelivery.app.domain.usecase.product

import android.content.Context
import android.os.Bundle

import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics

import get.dukan.grocerydelivery.app.data.dataSource.db.entity.OptionEntity
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.OptionGroupEntity
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.domain.model.CartCrudOperationState
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository
import get.dukan.grocerydelivery.app.presentation.util.truncateText
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import get.dukan.grocerydelivery.app.presentation.util.analytics.PushwooshLogger

import app.analytics.AdjustEventTracker

import timber.log.Timber

/**
 * Holds no state of its own beyond the injected repositories and the context, which is used only
 * for the Adjust call at the end.
 */
class InsertProductUseCase(
    private val storeRepository: StoreRepository,
    private val userRepository: UserRepository,
    private val context: Context
) {
    /**
     * Both conflict checks run before any write, so a conflicting call leaves storage untouched
     * and sends no analytics events.
     */
    suspend fun addProductToCart(
        product: Product,
        quantity: Int,
        specialRequest: String?,
        cartStore: CartStore,
        customerUuid: String,
        menuPurpose: String,
        orderType: String
    ): CartCrudOperationState {
        val existingCart: CartStore? = storeRepository.getCart()

        // A null existing cart means nothing is stored yet, so both checks pass and the first
        // product may come from any store.
        if (existingCart != null && existingCart.storeId != cartStore.storeId) {
            return CartCrudOperationState.CartConflict(product, existingCart.storeName)
        }
        // Menu ids are compared as strings against product.menuId.toString(). Two different menus
        // of the same store block the add only when either side's purpose is "catering": a regular
        // cart on menu 12 accepts a regular product from menu 15.
        if (existingCart?.menuId != null && existingCart.menuId != product.menuId.toString()) {
            if (existingCart.menuPurpose == "catering" || cartStore.menuPurpose == "catering") {
                return CartCrudOperationState.CartConflictMenus
            }
        }

        // Only the options recorded under the selected variant id are copied; if that id has no
        // entry in the map, the list stays empty.
        val selectedVariantAndOptions = mutableListOf<OptionGroupEntity>()
        val selectedVariantId = product.selectedVariantId
        val selectedVariantName = product.selectedVariantName
        product
            .selectedVariantAndOptions[product.selectedVariantId]
            ?.forEach { (optionGroupId, options) ->
                selectedVariantAndOptions.add(
                    OptionGroupEntity(
                        optionGroupId = optionGroupId,
                        options = options.map {
                            // Top-level options are kept whatever their quantity, and a null
                            // option price is stored as 0.0.
                            OptionEntity(
                                optionId = it.id,
                                optionName = it.name,
                                optionPrice = it.price ?: 0.0,
                                quantity = it.quantity,
                                nestedOptionGroups = it.optionGroups.map {
                                    // Nested groups keep only options with quantity above zero,
                                    // store their price as 0.0 and get an empty child list, so the
                                    // stored tree is at most two levels deep.
                                    OptionGroupEntity(
                                        optionGroupId = it.id,
                                        options = it.options
                                            .filter { it.quantity > 0 }
                                            .map {
                                                OptionEntity(
                                                    optionId = it.id,
                                                    optionName = it.name,
                                                    optionPrice = 0.0,
                                                    quantity = it.quantity,
                                                    nestedOptionGroups = mutableListOf()
                                                )
                                            }.toMutableList()
                                    )
                                }.toMutableList()
                            )
                        }.toMutableList()
                    )
                )
            }

        // The image is the first product image or an empty string when the list is null or empty;
        // the stored prices come from the product's cumulative price methods.
        val productEntity = ProductEntity(
            id = 0L,
            productId = product.id,
            storeId = cartStore.storeId.toString(),
            menuId = product.menuId,
            name = product.name,
            analyticsName = product.analyticsName,
            quantity = quantity,
            imageUrl = (product.images?.firstOrNull() ?: ""),
            variantId = selectedVariantId,
            variantName = selectedVariantName,
            optionGroups = selectedVariantAndOptions,
            price = product.getCumulativePrice(),
            priceAfterDiscount = product.getCumulativePriceAfterDiscount(),
            categoryId = product.categoryId,
            subCategoryId = product.subCategoryId,
            hasVariants = product.hasVariants,
            storeName = cartStore.storeName,
            specialRequest = specialRequest,
            maximumOrderQuantity = product.maximumOrderQuantity,
            status = product.availabilityStatus.status
        )

        // The product row is written before the cart record is saved, so the cart is saved only
        // after the insert call returns.
        storeRepository.insertProduct(productEntity)
        storeRepository.saveCart(cartStore)

        // Null when no user is stored or the user has no Adjust data; it is passed to the Adjust
        // tracker as-is.
        val adjustUserData = userRepository.getUser()?.adjustUserData

        // --- Firebase analytics ---
        val items = ArrayList<Bundle>()

        // Main product bundle (always index 0)
        items.add(Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, product.id)
            putString(FirebaseAnalytics.Param.ITEM_NAME, truncateText(product.analyticsName ?: product.name))
            putString("item_type", "product")
            putInt("item_row_index", product.rowIndex)
            putInt("item_column_index", product.columnIndex)
            putDouble(FirebaseAnalytics.Param.PRICE, product.getCumulativePrice())
            putDouble("price_after_discount", product.getCumulativePriceAfterDiscount())
            putInt(FirebaseAnalytics.Param.QUANTITY, quantity)
            putString("meta__category_id", product.categoryId)
            putString("meta__menu_id", cartStore.menuId.toString())
            putString("meta__description", product.description?.let { truncateText(it) })
            putString("meta__status", product.availabilityStatus.status)
            putString("meta_special_request", specialRequest)
        })

        // Running offset for option row indices. It stays 0 when no variant is selected, so option
        // rows then start at 0.
        var currentIndex = 0

        // Variant bundle (only one variant)
        val variant = product.selectedVariant
        if (variant != null) {
            // A variant missing from product.variants is reported at row 0 instead of -1.
            val variantIndexInOriginalList = product.variants.indexOf(variant).takeIf { it >= 0 } ?: 0
            items.add(Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, variant.id)
                putString(FirebaseAnalytics.Param.ITEM_NAME, variant.name)
                putString("item_type", "product_variant")
                putInt("item_row_index", variantIndexInOriginalList)
                putInt("item_column_index", 0)
                putString("group_name", product.variantGroupName)
                putDouble(FirebaseAnalytics.Param.PRICE, variant.price ?: 0.0)
                // The discounted price falls back to the plain price, then to 0.0.
                putDouble("price_after_discount", variant.priceAfterDiscount ?: variant.price ?: 0.0)
                putString("meta__category_id", product.id)
                putString("meta__category_name", product.variantGroupName)
            })
            // Options are indexed after the variant rows: with hasVariants and 3 variants they
            // start at row 3, and with hasVariants false and a single variant they start at 0.
            currentIndex = if (product.hasVariants) product.variants.size else (product.variants.size - 1)
        }

        // Options: group by optionGroupId
        val optionGroupedByGroup = product.selectedVariantAndOptions[product.selectedVariantId].orEmpty()
        // currentIndex advances by the full size of each group's option list, not by the number
        // selected. If the offset is 3 and group A has 4 options, a selected option at position 2
        // gets row 5, and the next group's options start at row 7.
        optionGroupedByGroup.forEach { (groupId, selectedOptions) ->
            val optionGroupName = variant!!.optionGroups.find { it.id == groupId }?.name.orEmpty()
            selectedOptions.forEach { option ->
                val position = product.selectedVariant!!.optionGroups.first { it.id == groupId }
                    .options.indexOfFirst { it.id == option.id }
                    .takeIf { it >= 0 }
                    ?: 0
                items.add(Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, option.id)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, option.name)
                    putString("item_type", "product_option")
                    // A selected option not found in the variant's group falls back to position 0,
                    // so it shares the group's first row.
                    putInt("item_row_index", currentIndex + position)
                    putInt("item_column_index", 0)
                    putDouble(FirebaseAnalytics.Param.PRICE, option.price ?: 0.0)
                    putInt(FirebaseAnalytics.Param.QUANTITY, option.quantity)
                    putString("meta__category_id", groupId)
                    putString("meta__category_name", optionGroupName)
                })
                // Nested options are indexed after all options of the enclosing group
                var nestedIndex = product.selectedVariant!!.optionGroups.first { it.id == groupId }
                    .options.size + currentIndex
                // nestedIndex starts after the enclosing group's options and grows by each nested
                // group's full size. Continuing the example, nested rows start at 7, the second
                // option of a two-option nested group gets row 8, and the next nested group begins
                // at 9.
                option.optionGroups.forEach { nestedGroup ->
                    val nestedSelectedOptions = nestedGroup.options.filter { it.quantity > 0 }
                    nestedSelectedOptions.forEach { nestedOption ->
                        val nestedPosition = nestedGroup.options.indexOfFirst { it.id == nestedOption.id }
                            .takeIf { it >= 0 }
                            ?: 0
                        items.add(Bundle().apply {
                            putString(FirebaseAnalytics.Param.ITEM_ID, nestedOption.id)
                            putString(FirebaseAnalytics.Param.ITEM_NAME, nestedOption.name)
                            putString("item_type", "product_option")
                            putInt("item_row_index", nestedIndex + nestedPosition)
                            putInt("item_column_index", 0)
                            putDouble(FirebaseAnalytics.Param.PRICE, nestedOption.price ?: 0.0)
                            putInt(FirebaseAnalytics.Param.QUANTITY, nestedOption.quantity)
                            putString("meta__category_id", nestedGroup.id)
                            putString("meta__category_name", nestedGroup.name)
                        })
                    }
                    // Advanced even when nothing in this nested group was selected, so later
                    // nested groups keep fixed row positions.
                    nestedIndex += nestedGroup.options.size
                }
            }
            // Moves the offset past this group's full option list before the next group, so the
            // next group's rows follow it.
            currentIndex += product.selectedVariant!!.optionGroups.first { it.id == groupId }.options.size
        }

        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, cartStore.currencyCode)
            // The event value is the discounted cumulative price times the quantity, e.g. 4.5 × 2
            // gives 9.0.
            putDouble(FirebaseAnalytics.Param.VALUE, product.getCumulativePriceAfterDiscount() * quantity)
            putString("store_id", cartStore.storeId.toString())
            // This path always reports is_reorder as false.
            putBoolean("is_reorder", false)
            putParcelableArrayList("items", items)
        }

        // Debug output prints each item bundle as {key=value, ...} so the computed row indices can
        // be checked against the layout.
        Timber.d("""
			Logging addToCartEvent with params:
			currency: ${bundle.getString(FirebaseAnalytics.Param.CURRENCY)}
			value: ${bundle.getDouble(FirebaseAnalytics.Param.VALUE)}
			store_id: ${bundle.getString("store_id")}
			is_reorder: false
			items: ${items.joinToString { item -> item.keySet().joinToString(prefix = "{", postfix = "}") { key -> "$key=${item.get(key)}" } }}
			""".trimIndent())

        // Sent only after the product and cart writes have returned, so conflicting calls never
        // produce this event.
        FirebaseLogger.logEvent(bundle, FirebaseAnalytics.Event.ADD_TO_CART)
        // --- Firebase analytics end ---

        PushwooshLogger.logAddToCart(
            customerUuid = customerUuid,
            vendorId = cartStore.vendorId,
            vendorName = cartStore.vendorAnalyticsName,
            storeId = cartStore.storeId,
            storeName = cartStore.storeName,
            categoryId = product.categoryId,
            productId = product.id,
            productName = product.name,
            quantity = quantity,
            menuPurpose = menuPurpose,
            orderType = orderType
        )

        // The tracker is handed to Adjust as the callback for its enabled state
        AdjustEventTracker(
            adjustUserData,
            customerUuid,
            cartStore.vendorId,
            cartStore.vendorAnalyticsName,
            cartStore.storeId,
            cartStore.storeName,
            product.categoryId,
            product.id,
            product.name,
            quantity,
            menuPurpose,
            orderType
        ).also {
            Adjust.isEnabled(context, it)
        }

        // Success is returned once the writes and analytics calls return; no analytics result is
        // checked.
        return CartCrudOperationState.Success
    }
}
