/*
 * Builds analytics events for product taps, cart removals, screen and store views, impressions,
 * order help, content components and delivery addresses. It sends them to Firebase Analytics
 * through FirebaseLogger, FirebaseHelper or the application's FirebaseAnalytics instance, and
 * sends some to Pushwoosh as in-app events with TagsBundle tags. Many methods follow one path:
 * each item becomes a Bundle keyed with item_* and meta__* names, the bundles go into a parcelable
 * list under "items", and that list sits in a parent Bundle with event-level fields. The object
 * holds no state, so methods can be called in any order. Each call builds fresh bundles, and many
 * also write a Timber line that mirrors the parameters.
 */
package get.dukan.grocerydelivery.app.presentation.util.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.tags.TagsBundle

import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutPrizeCampaign
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.model.store.StoreDetails
import get.dukan.grocerydelivery.app.presentation.application.MyApplication
import get.dukan.grocerydelivery.app.presentation.util.truncateText

import timber.log.Timber

/**
 * A stateless Kotlin object: every function is called directly on EventLogger, and no mutable
 * fields are shared between calls.
 */
object EventLogger {
    /**
     * Reports a tap on a menu product as a Firebase select_item event from the
     * store_menu_product_list list. It carries the tile's row and column so the grid position of
     * the tap is kept.
     */
    fun logSelectMenuProduct(
        product: Product,
        menuId: String?,
        currencyCode: String?,
        itemRowIndex: Int,
        itemColumnIndex: Int,
    ) {
        // currencyCode appears only in this debug text; none of the bundles below receives it.
        Timber.d(
            """
			Logging selectMenuProductEvent with params:
			currency: $currencyCode
			item_id: ${product.id}
			item_name: ${product.name}
			item_type: product
			item_row_index: $itemRowIndex
			item_column_index: $itemColumnIndex
			price: ${product.price}
			price_after_discount: ${product.priceAfterDiscount}
			meta__category_id: ${product.categoryId}
			meta__category_name: ${product.categoryName}
			meta__menu_id: $menuId
			meta__description: ${product.description}
			meta__status: ${product.availabilityStatus.status}
			""".trimIndent(),
        )
        // A one-element array, later spread into an ArrayList, because putParcelableArrayList
        // needs an ArrayList of Parcelable; Bundle is Parcelable, so each item bundle nests inside
        // the parent bundle.
        val bundles =
            arrayOf(
                Bundle().apply {
                    putString("item_id", product.id)
                    putString("item_name", product.name)
                    putString("item_type", "product")
                    putInt("item_row_index", itemRowIndex)
                    putInt("item_column_index", itemColumnIndex)
                    // Both prices are nullable, so their keys are left out when there is no value
                    // rather than being written as zero.
                    product.price?.let { price -> putDouble(FirebaseAnalytics.Param.PRICE, price) }
                    product.priceAfterDiscount?.let { price -> putDouble("price_after_discount", price) }
                    putString("meta__category_id", product.categoryId)
                    putString("meta__category_name", product.categoryName)
                    putString("meta__menu_id", menuId)
                    putString("meta__description", product.description)
                    putString("meta__status", product.availabilityStatus.status)
                },
            )
        // The parent bundle names the list and wraps the item bundles under the items key.
        FirebaseLogger.logEvent(
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "store_menu_product_list")
                putParcelableArrayList("items", arrayListOf(*bundles))
            },
            FirebaseAnalytics.Event.SELECT_ITEM,
        )
    }

    /**
     * Sent to Pushwoosh rather than Firebase. Every argument is optional, and a null argument
     * leaves its tag out of the TagsBundle instead of posting an empty value.
     */
    fun logVerticalClick(
        customerUuid: String?,
        verticalId: Int?,
        verticalName: String?,
        action: String?,
    ) {
        val tags = TagsBundle.Builder()
        customerUuid?.let { tags.putString("customer_uuid", it) }
        verticalId?.let { tags.putInt("vertical_id", it) }
        verticalName?.let { tags.putString("vertical_name", it) }
        action?.let { tags.putString("action", it) }
        InAppManager
            .getInstance()
            .postEvent("mobile_customer_vertical_click", tags.build())
        Timber.i("pushwoosh vertical click event logged")
    }

    /**
     * Same Pushwoosh pattern as the vertical click, with only the customer and action tags, under
     * the mobile_customer_banner_click event name.
     */
    fun logBannerClick(
        customerUuid: String?,
        action: String?,
    ) {
        val tags = TagsBundle.Builder()
        customerUuid?.let { tags.putString("customer_uuid", it) }
        action?.let { tags.putString("action", it) }
        InAppManager
            .getInstance()
            .postEvent("mobile_customer_banner_click", tags.build())
        Timber.i("pushwoosh banner click event logged")
    }

    /**
     * Reports one address change to two back ends. Firebase gets the address id and coordinates,
     * while Pushwoosh gets the customer and area ids. customerUuid and areaId never reach
     * Firebase, and the address id and coordinates never reach Pushwoosh.
     */
    fun logAddShippingInfo(
        addressId: String?,
        customerUuid: String?,
        areaId: Int?,
        lat: Double?,
        lng: Double?,
    ) {
        // Logging to console
        Timber.d("Logging addShippingInfo with addressId: $addressId, lat: $lat, lng: $lng")
        // Create Bundle for Firebase
        val bundle =
            Bundle().apply {
                // Each value is written only when it is non-null, so a call with all nulls still
                // logs add_shipping_info, with an empty bundle.
                addressId?.let { putString("address_id", it) }
                lat?.let { putDouble("lat", it) }
                lng?.let { putDouble("lng", it) }
            }
        // Log event to Firebase
        MyApplication.firebaseAnalytics.logEvent("add_shipping_info", bundle)
        // Log event to pushwoosh
        val tags = TagsBundle.Builder()
        // The Pushwoosh tags for the same change also skip null values.
        customerUuid?.let { tags.putString("customer_uuid", it) }
        areaId?.let { tags.putInt("area_id", it) }
        InAppManager
            .getInstance()
            .postEvent("mobile_customer_change_delivery_address", tags.build())
        Timber.i("pushwoosh change delivery address event logged")
    }

    /**
     * Builds one remove_from_cart event that describes a live Product and its selections as a flat
     * list of item bundles. The product comes first, then the selected variant if there is one,
     * then each chosen option, then each nested option with a positive quantity. For the variant,
     * item_row_index is its place in product.variants; for an option, it is a running offset plus
     * the option's position in its group.
     */
    fun logRemoveFromCart(
        product: Product,
        store: CartStore,
    ) {
        val bundles = ArrayList<Bundle>()
        bundles.add(
            Bundle().apply {
                putString("item_id", product.id)
                putString("item_name", product.name)
                putString("item_type", "product")
                putInt("item_row_index", 0)
                putInt("item_column_index", 0)
                // Price and price_after_discount come from getCumulativePrice and
                // getCumulativePriceAfterDiscount on Product, and this bundle's quantity is always
                // 1.
                putDouble(FirebaseAnalytics.Param.PRICE, product.getCumulativePrice())
                putDouble("price_after_discount", product.getCumulativePriceAfterDiscount())
                putInt(FirebaseAnalytics.Param.QUANTITY, 1)
                putString("meta__category_id", product.categoryId)
                putString("meta__menu_id", store.menuId.toString())
                putString("meta__description", product.description)
                putString("meta__status", product.availabilityStatus.status)
            },
        )
        // index is the running row offset for option bundles. It stays 0 when no variant is
        // selected, so option rows then count from 0.
        var index = 0
        val selectedVariant = product.selectedVariant
        if (selectedVariant != null) {
            // indexOf gives -1 when the selected variant is not in the list, and that is clamped
            // to 0. For example, the third variant gives row 2, and a variant not found gives row
            // 0.
            val indexOfVariant =
                product.variants.indexOf(selectedVariant).let {
                    if (it < 0) 0 else it
                }
            bundles.add(
                Bundle().apply {
                    putString("item_id", selectedVariant.id)
                    putString("item_name", selectedVariant.name)
                    putString("item_type", "product_variant")
                    putInt("item_row_index", indexOfVariant)
                    putInt("item_column_index", 0)
                    putString("group_name", product.variantGroupName)
                    // A missing variant price is written as 0.0. price_after_discount falls back
                    // first to the plain price and then to 0.0, so a variant priced 5.0 with no
                    // discount logs 5.0 for both.
                    putDouble(FirebaseAnalytics.Param.PRICE, selectedVariant.price ?: 0.toDouble())
                    putDouble(
                        "price_after_discount",
                        selectedVariant.priceAfterDiscount ?: selectedVariant.price ?: 0.toDouble(),
                    )
                    // Here meta__category_id is the parent product id and the category name is the
                    // variant group name, which ties the variant row to its product.
                    putString("meta__category_id", product.id)
                    putString("meta__category_name", product.variantGroupName)
                },
            )
            // Sets the starting offset for option rows after the variant: with three variants, the
            // offset is 3 when hasVariants is true and 2 otherwise.
            if (product.hasVariants) {
                index = product.variants.size
            } else {
                index = product.variants.size - 1
            }
        }
        // Options are looked up in selectedVariantAndOptions by the selected variant id, and each
        // entry maps an option group id to the options chosen in that group. Any entry here
        // requires selectedVariant to be non-null, because the lookups below use !! and throw
        // otherwise.
        product.selectedVariantAndOptions[product.selectedVariantId]?.forEach { (groupId, options) ->
            val groupName =
                selectedVariant!!.optionGroups.find { group -> group.id == groupId }?.name
                    ?: ""
            // rowIndex is the running offset plus the option's position in its group. With index 3
            // and the option second in its group (position 1), the row is 4; if the option is not
            // found, the row is the offset alone.
            options.forEach { option ->
                val rowIndex =
                    product.selectedVariant!!.optionGroups
                        .first { group -> groupId == group.id }
                        .options
                        .indexOfFirst { optionInGroup -> option.id == optionInGroup.id }
                        .let { safeIndex ->
                            if (safeIndex < 0) index else index + safeIndex
                        }
                bundles.add(
                    Bundle().apply {
                        putString("item_id", option.id)
                        putString("item_name", option.name)
                        putString("item_type", "product_option")
                        putInt("item_row_index", rowIndex)
                        putInt("item_column_index", 0)
                        // The option price defaults to 0.0 when absent, and quantity carries how
                        // many of that option were chosen.
                        putDouble(FirebaseAnalytics.Param.PRICE, option.price ?: 0.toDouble())
                        putInt(FirebaseAnalytics.Param.QUANTITY, option.quantity)
                        putString("meta__category_id", groupId)
                        putString("meta__category_name", groupName)
                    },
                )
                // nested options are indexed after all options of the enclosing group
                var optionIndex =
                    product.selectedVariant!!.optionGroups
                        .first { variantGroup -> variantGroup.id == groupId }
                        .options.size + index
                option.optionGroups.forEach { optionCompositeOptionGroup ->
                    val optionGroupOptions = optionCompositeOptionGroup.options
                    // Only nested options with a quantity above zero are logged, but each one's
                    // position is looked up in the unfiltered list. Rows therefore match the full
                    // group even when earlier options are skipped.
                    optionCompositeOptionGroup.options
                        .filter { it.quantity > 0 }
                        .forEach { optionOption ->
                            val optionRowIndex =
                                optionGroupOptions.indexOfFirst { optionOptionOption ->
                                    optionOption.id == optionOptionOption.id
                                }.let {
                                    if (it < 0) optionIndex else optionIndex + it
                                }
                            bundles.add(
                                Bundle().apply {
                                    putString("item_id", optionOption.id)
                                    putString("item_name", optionOption.name)
                                    putString("item_type", "product_option")
                                    putInt("item_row_index", optionRowIndex)
                                    putInt("item_column_index", 0)
                                    putDouble(FirebaseAnalytics.Param.PRICE, optionOption.price ?: 0.toDouble())
                                    putInt(FirebaseAnalytics.Param.QUANTITY, optionOption.quantity)
                                    putString("meta__category_id", optionCompositeOptionGroup.id)
                                    putString("meta__category_name", optionCompositeOptionGroup.name)
                                },
                            )
                        }
                    // Moves past the whole nested group, chosen or not, so the next nested group's
                    // rows start after it; from 7, a group of 2 moves the offset to 9.
                    optionIndex += optionGroupOptions.size
                }
            }
            // After each option group, the offset moves past every option in that group; an offset
            // of 3 and a group of 4 options leave 7 for the next group.
            index += product.selectedVariant!!.optionGroups.first { group -> group.id == groupId }.options.size
        }
        // The event value is the product's cumulative discounted price, the same figure as the
        // first bundle's price_after_discount.
        val value = product.getCumulativePriceAfterDiscount() * 1
        Timber.d(
            """
			Logging removeFromCartEvent with params:
			currency: ${store.currencyCode}
			value: $value
			store_id: ${store.storeId}
			is_reorder: false
			items: ${bundles.joinToString { it.toString() }}
			""".trimIndent(),
        )
        // is_reorder is fixed to false. Currency and store id come from the CartStore, with the
        // store id sent as text.
        FirebaseLogger.logEvent(
            Bundle().apply {
                putString(FirebaseAnalytics.Param.CURRENCY, store.currencyCode)
                putDouble(FirebaseAnalytics.Param.VALUE, value)
                putString("store_id", store.storeId.toString())
                putBoolean("is_reorder", false)
                putParcelableArrayList("items", bundles)
            },
            FirebaseAnalytics.Event.REMOVE_FROM_CART,
        )
    }

    /**
     * Builds the same remove event from a stored ProductEntity instead of a live Product. The
     * caller supplies the product's row index, and every variant and option bundle uses row 0.
     * store may be null, in which case the currency is absent and the ids become text.
     */
    fun logRemoveFromCartEntity(
        entity: ProductEntity,
        store: CartStore?,
        itemRowIndex: Int,
    ) {
        val bundles = ArrayList<Bundle>()
        bundles.add(
            Bundle().apply {
                putString("item_id", entity.productId)
                // analyticsName is preferred over name, and both the name and the description pass
                // through truncateText before they are stored.
                putString("item_name", truncateText(entity.analyticsName ?: entity.name))
                putString("item_type", "product")
                putInt("item_row_index", itemRowIndex)
                putInt("item_column_index", 0)
                putDouble(FirebaseAnalytics.Param.PRICE, entity.getTotalPrice())
                putDouble("price_after_discount", entity.getTotalPriceAfterDiscount())
                putInt(FirebaseAnalytics.Param.QUANTITY, 1)
                putString("meta__category_id", entity.categoryId)
                // With a null store, store?.menuId.toString() yields the text "null", and the same
                // applies to store_id below.
                putString("meta__menu_id", store?.menuId.toString())
                putString("meta__description", truncateText(entity.getProductDescription()))
                putString("meta__status", entity.status)
                putString("meta_special_request", entity.specialRequest)
            },
        )
        // The variant bundle is added on every call. It reuses entity.name, carries no price
        // fields, and links to the product through meta__category_id.
        bundles.add(
            Bundle().apply {
                putString("item_id", entity.variantId)
                putString("item_name", entity.name)
                putString("item_type", "product_variant")
                putInt("item_row_index", 0)
                putInt("item_column_index", 0)
                putString("meta__category_id", entity.productId)
            },
        )
        // Every stored option is logged with no quantity filter, and its price and quantity are
        // taken as stored.
        entity
            .optionGroups
            .forEach { entityOptionGroup ->
                val optionGroupId = entityOptionGroup.optionGroupId
                entityOptionGroup.options.forEach { entityOption ->
                    bundles.add(
                        Bundle().apply {
                            putString("item_id", entityOption.optionId)
                            putString("item_name", entityOption.optionName)
                            putString("item_type", "product_option")
                            putInt("item_row_index", 0)
                            putInt("item_column_index", 0)
                            putDouble(FirebaseAnalytics.Param.PRICE, entityOption.optionPrice)
                            putInt(FirebaseAnalytics.Param.QUANTITY, entityOption.quantity)
                            putString("meta__category_id", optionGroupId)
                        },
                    )
                }
            }

        // The event value is the entity's total discounted price, matching the first bundle's
        // price_after_discount.
        val value = entity.getTotalPriceAfterDiscount()
        Timber.d(
            """
			Logging removeFromCartEvent with params:
			currency: ${store?.currencyCode}
			value: $value
			store_id: ${store?.storeId}
			is_reorder: false
			items: ${bundles.joinToString { it.toString() }}
			""".trimIndent(),
        )
        FirebaseLogger.logEvent(
            Bundle().apply {
                putString(FirebaseAnalytics.Param.CURRENCY, store?.currencyCode)
                putDouble(FirebaseAnalytics.Param.VALUE, value)
                putString("store_id", store?.storeId.toString())
                putBoolean("is_reorder", false)
                putParcelableArrayList("items", bundles)
            },
            FirebaseAnalytics.Event.REMOVE_FROM_CART,
        )
    }

    /**
     * Expression body: it returns whatever FirebaseLogger.logEvent returns, and the debug line is
     * written only after the event call has been made.
     */
    fun logScreenView(screenName: String) =
        FirebaseLogger.logEvent(
            params =
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                },
            eventName = FirebaseAnalytics.Event.SCREEN_VIEW,
        ).also {
            Timber.d("Logging screen view: $screenName")
        }

    /**
     * Uses FirebaseHelper rather than FirebaseLogger. The three optional button and option fields
     * default to null and are added only when set, while orderCode and slug are written even when
     * null.
     */
    fun logOrderHelpRequest(
        slug: String?,
        orderCode: String?,
        orderStatus: String?,
        buttonAction: String? = null,
        buttonText: String? = null,
        optionType: String? = null,
    ) {
        Timber.d(
            "OrderHelpRequestEvent -> slug: $slug. orderCode: $orderCode. orderStatus: $orderStatus. buttonAction: $buttonAction. buttonText: $buttonText. optionType: $optionType",
        )
        FirebaseHelper.logEvent(
            Bundle().apply {
                putString("order_code", orderCode)
                putString("order_help_slug", slug)
                if (orderStatus != "") {
                    putString("order_status", orderStatus)
                }
                buttonAction?.let { putString("button_action", it) }
                buttonText?.let { putString("button_text", it) }
                optionType?.let { putString("option_type", it) }
            },
            "order_help_request",
        )
    }

    /**
     * Writes all four values without null checks and writes nothing to Timber. The slug and order
     * code keys match those of order_help_request, so the two events can be joined on them.
     */
    fun logOrderHelpStatus(id: String?, orderId: String?, orderStatus: String?, status: String?) {
        FirebaseHelper.logEvent(
            Bundle().apply {
                putString("order_help_slug", id)
                putString("order_code", orderId)
                putString("order_status", orderStatus)
                putString("status", status)
            },
            "order_help_status",
        )
    }

    /**
     * Sends the store page as a single view_item item whose meta__ keys describe the vendor, open
     * state, range and visible info such as rating and opening hours.
     */
    fun logViewStoreDetails(details: StoreDetails) {
        val bundles =
            arrayOf(
                Bundle().apply {
                    putString("item_id", details.id.toString())
                    putString("item_name", details.name)
                    putString("item_type", "store")
                    putInt("item_row_index", 0)
                    putInt("item_column_index", 0)
                    putString("meta__vendor_id", details.vendorId.toString())
                    putBoolean("meta__is_favorite", details.isFavorite)
                    putBoolean("meta__is_open", details.isOpen)
                    putBoolean("meta__is_out_of_range", details.isOutOfRange)
                    putString("meta__currency_code", details.currencyCode)
                    // Delivery time and fee come from the selected menu, so both keys are missing
                    // when no menu is selected, while the Timber line prints them as null.
                    details.selectedMenu?.let {
                        putString("meta__visible_info__order_delivery_time", it.details.orderDeliveryTime)
                        putDouble("meta__visible_info__delivery_fee", it.details.displayFee)
                    }
                    putBoolean("meta__visible_info__has_cari_unlimited", details.vendorHasCariUnlimited())
                    putDouble("meta__visible_info__average_rating", details.averageRating)
                    // openingHoursSlots is flattened with toString, so the logged text is whatever
                    // that type's toString produces.
                    putString("meta__visible_info__opening_hours_slots", details.openingHoursSlots.toString())
                },
            )
        Timber.d(
            """
			Logging viewStoreDetailsEvent with params:
			item_id: ${details.id}
			item_name: ${details.name}
			item_type: store
			item_row_index: 0
			item_column_index: 0
			meta__vendor_id: ${details.vendorId}
			meta__is_favorite: ${details.isFavorite}
			meta__is_open: ${details.isOpen}
			meta__is_out_of_range: ${details.isOutOfRange}
			meta__currency_code: ${details.currencyCode}
			meta__visible_info__order_delivery_time: ${details.selectedMenu?.details?.orderDeliveryTime}
			meta__visible_info__has_cari_unlimited: ${details.vendorHasCariUnlimited()}
			meta__visible_info__average_rating: ${details.averageRating}
			meta__visible_info__delivery_fee: ${details.selectedMenu?.details?.displayFee}
			meta__visible_info__opening_hours_slots: ${details.openingHoursSlots}
			""".trimIndent(),
        )
        FirebaseLogger.logEvent(
            params =
                Bundle().apply {
                    putParcelableArrayList("items", arrayListOf(*bundles))
                },
            eventName = FirebaseAnalytics.Event.VIEW_ITEM,
        )
    }

    // Impressions of the v3 carousels: one view_item_list event with a bundle per store or
    // banner that came into view.
    fun logStoreImpressions(
        stores: List<get.dukan.grocerydelivery.app.domain.model.homeConfiguration.Store>,
        isSearch: Boolean,
        isCarousel: Boolean,
        listName: String?,
        itemRowIndex: Int,
    ) {
        // Every store shares the caller's itemRowIndex, while the column comes from each store's
        // indexes.y, so one carousel row gives one row number and a column for each visible store.
        val bundles = stores.map {
            Bundle().apply {
                putString("item_id", it.id.toString())
                putString("item_name", it.name)
                putString("item_type", "store")
                putInt("item_row_index", itemRowIndex)
                putInt("item_column_index", it.indexes.y)
                putBoolean("meta__is_search", isSearch)
                putBoolean("meta__is_carousel", isCarousel)
            }
        }
        Timber.d("Logging storeImpressions for $listName: ${stores.map { it.id }}")
        FirebaseLogger.logEvent(
            Bundle().apply {
                // listName may be null and is passed into the bundle as it is.
                putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName)
                putParcelableArrayList("items", ArrayList(bundles))
            },
            FirebaseAnalytics.Event.VIEW_ITEM_LIST,
        )
    }

    /**
     * Banner impressions carry no list name and no row or column indexes, only the id, the banner
     * URL and the carousel flag, in a view_item_list event.
     */
    fun logBannerImpressions(
        banners: List<get.dukan.grocerydelivery.app.domain.model.homeConfiguration.CoreBanner>,
        isCarousel: Boolean,
    ) {
        val bundles = banners.map {
            Bundle().apply {
                putString("item_id", it.id)
                putString("item_type", "banner")
                putString("action_url", it.bannerUrl)
                putBoolean("meta__is_carousel", isCarousel)
            }
        }
        Timber.d("Logging bannerImpressions: ${banners.map { it.id }}")
        FirebaseLogger.logEvent(
            Bundle().apply { putParcelableArrayList("items", ArrayList(bundles)) },
            FirebaseAnalytics.Event.VIEW_ITEM_LIST,
        )
    }

    /**
     * Sends the prize campaign shown at checkout as a view_item item with a fixed display name;
     * the points to be earned go under the price key as a string.
     */
    fun logViewPrizeCampaign(campaign: CheckoutPrizeCampaign) {
        val bundles =
            arrayOf(
                Bundle().apply {
                    putString("item_id", campaign.campaignId.toString())
                    putString("item_name", "Place your order to earn")
                    putString("item_type", "cari_prize")
                    putString(FirebaseAnalytics.Param.PRICE, campaign.totalPointsToBeEarned)
                },
            )
        Timber.d(
            """
			Logging viewPrizeCampaignEvent with params:
			item_id: ${campaign.campaignId}
			item_name: "Place your order to earn"
			item_type: cari_prize
			price: ${campaign.totalPointsToBeEarned}
			""".trimIndent(),
        )
        FirebaseLogger.logEvent(
            Bundle().apply {
                putParcelableArrayList("items", arrayListOf(*bundles))
            },
            FirebaseAnalytics.Event.VIEW_ITEM,
        )
    }

    /**
     * Reports a tap inside a content component, with item bundles built by the caller. The Timber
     * line substitutes placeholder texts for missing values, but the event bundle gets type,
     * title, purpose and background color only when they exist.
     */
    fun logSelectComponentItem(
        item: LegoContentItem?,
        items: ArrayList<Bundle>,
        componentIndex: Int,
    ) {
        // resolveItemType and resolveItemTitle are each called twice, once for this log text and
        // once for the bundle.
        val type = FirebaseLogger.resolveItemType(item) ?: "no type"
        val componentId = item?.componentId ?: "no component id"
        val componentType = item?.componentType ?: "no component type"
        val title = FirebaseLogger.resolveItemTitle(item) ?: "no component title"
        val purpose = item?.componentPurpose ?: "no purpose"
        val componentBackgroundColor =
            (item as? LegoContentItem.HeroVendorSwimlane)?.backgroundColor ?: "No background color"
        val itemsString = items.joinToString { it.toString() }
        Timber.d(
            """
				Logging SelectItemEvent to Firebase :
				type: $type
				componentId: $componentId
				componentType: $componentType
				title: $title
				purpose: $purpose
				backgroundColor: $componentBackgroundColor
				componentIndex: $componentIndex
				items: $itemsString
			""".trimIndent(),
        )
        FirebaseLogger.logEvent(
            Bundle().apply {
                FirebaseLogger.resolveItemType(item)?.let {
                    putString(
                        "type",
                        it,
                    )
                }
                // componentId is parsed with toInt so it is sent as a number; text that is not an
                // integer makes toInt throw NumberFormatException.
                item?.componentId?.let { putInt("component_id", it.toInt()) }
                putString("component_type", item?.componentType)
                FirebaseLogger.resolveItemTitle(item)?.let { putString("title", it) }
                item?.componentPurpose?.let { putString("purpose", it) }
                putInt("component_index", componentIndex)
                // Only a HeroVendorSwimlane item adds background_color, and only when its color is
                // set; every other item type adds nothing here.
                when (item) {
                    is LegoContentItem.HeroVendorSwimlane ->
                        item.backgroundColor?.let { putString("background_color", it) }
                    else -> Unit
                }
                putParcelableArrayList("items", items)
            },
            FirebaseAnalytics.Event.SELECT_ITEM,
        )
    }

    /**
     * Reports a component that came into view as a view_item_list with type fixed to component.
     * componentIndex is asserted non-null with !!, so a null index throws before the event is
     * sent.
     */
    fun logViewComponent(
        componentType: String?,
        title: String?,
        items: ArrayList<Bundle>,
        componentIndex: Int?,
    ) {
        val itemsString = items.joinToString { it.toString() }
        Timber.d(
            """
				Logging ViewComponentEvent to Firebase:
				type: component
				componentType: $componentType
				title: $title
				componentIndex: $componentIndex
				items: $itemsString
			""".trimIndent(),
        )
        FirebaseLogger.logEvent(
            Bundle().apply {
                putString("type", "component")
                putString("component_type", componentType)
                title?.let { putString("title", it) }
                putInt("component_index", componentIndex!!)
                putParcelableArrayList("items", items)
            },
            FirebaseAnalytics.Event.VIEW_ITEM_LIST,
        )
    }

    /** The delivery area of the address an order goes to, sent when checkout has a complete address. */
    fun logFbLoadDeliveryAreaEvent(addressId: String?, customerUuid: String?, areaId: Int?, lat: Double?, lng: Double?) {
        Timber.d("Logging loadDeliveryAreaEvent: address_id $addressId, area_id $areaId, lat $lat, lng $lng")
        // Unlike logAddShippingInfo, this sends the customer and area ids to Firebase together
        // with the address and coordinates, and sends nothing to Pushwoosh. The address and
        // customer ids are written even when null.
        FirebaseLogger.logEvent(
            Bundle().apply {
                putString("address_id", addressId)
                putString("customer_uuid", customerUuid)
                areaId?.let { putInt("area_id", it) }
                lat?.let { putDouble("lat", it) }
                lng?.let { putDouble("lng", it) }
            },
            "load_delivery_area",
        )
    }
}
