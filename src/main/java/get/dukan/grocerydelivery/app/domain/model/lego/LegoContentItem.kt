/*
 * Models the screen content components as one sealed hierarchy, so a `when` over LegoContentItem
 * can cover every kind without an else branch. Each data-class subtype overrides componentType,
 * componentId and componentPurpose and passes the same values to the base constructor, so code
 * holding only the base type can still read these shared fields. The other fields differ by kind:
 * single banners, carousels, vertical grids, store swimlanes, account entries, search results and
 * labels. ProfileSection.userInfo and SearchStore.isFavourite are var, so those two kinds can be
 * changed in place after they are built. SearchStore.optStore converts a search result into a
 * Store.
 */
package get.dukan.grocerydelivery.app.domain.model.lego

import com.dallevik.core.enum_.AccountContentComponent
import com.dallevik.core.enum_.unlimited.UnlimitedSubscriptionStatus
import get.dukan.grocerydelivery.app.domain.model.customer.favourite.FavouriteStore
import get.dukan.grocerydelivery.app.domain.model.store.SearchStoreProduct
import get.dukan.grocerydelivery.app.domain.model.user.User

/**
 * Every subtype supplies componentType through this constructor; componentId and componentPurpose
 * fall back to null. Reading these properties on a subtype returns the subtype's override, which
 * is the same value that was passed here.
 */
sealed class LegoContentItem(
    open val componentType: String?,
    open val componentId: Int? = null,
    open val componentPurpose: String? = null,
) {

    /**
     * A singleton with componentType set to an empty string and componentId and componentPurpose
     * left null. As a data object, every reference is the same instance, and its equals and
     * toString come from the object's name.
     */
    data object LegoNoContentItem : LegoContentItem(
        componentType = ""
    )

    /**
     * A single banner whose image and action are both nullable. Callers must handle a banner that
     * has neither.
     */
    data class Banner(
        override val componentType: String?,
        override val componentId: Int?,
        override val componentPurpose: String?,
        val image: String?,
        val action: String?,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

    /**
     * Items in data may be null individually, so renderers have to skip or handle null entries.
     * rotationPeriod is a non-null Int and has no default.
     */
    data class BannerCarousel(
        override val componentType: String?,
        override val componentId: Int?,
        override val componentPurpose: String?,
        val data: List<BannerCarouselItem?>,
        val rotationPeriod: Int,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

    /**
     * Has the same field shape as Banner, but the image field is named imageUrl. Mappers must pick
     * the subtype explicitly rather than rely on field names.
     */
    data class BillboardBanner(
        override val componentType: String?,
        override val componentId: Int?,
        override val componentPurpose: String?,
        val imageUrl: String?,
        val action: String?,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

    /**
     * displayCount is stored separately from data.size. Nothing here checks that the two agree, so
     * an empty or short list can come with any count.
     */
    data class VerticalsList(
        override val componentType: String?,
        override val componentId: Int?,
        override val componentPurpose: String?,
        val displayCount: Int,
        val data: List<Vertical?>,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

    /**
     * itemsPerRow is not validated here. A zero or negative value reaches whatever lays out the
     * grid.
     */
    data class VerticalsMosaic(
        override val componentType: String?,
        override val componentId: Int?,
        override val componentPurpose: String?,
        val itemsPerRow: Int,
        val verticals: List<Vertical?>,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

    /**
     * The store list and the store entries within it are nullable-tolerant: the list is non-null
     * but each entry may be null.
     */
    data class WideVendorSwimlane(
        override val componentType: String?,
        override val componentId: Int?,
        override val componentPurpose: String?,
        val title: String?,
        val stores: List<Store?>,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

    /**
     * Adds backgroundColor as a raw nullable String. Any parsing of the colour happens outside
     * this class.
     */
    data class HeroVendorSwimlane(
        override val componentType: String?,
        override val componentId: Int?,
        override val componentPurpose: String?,
        val title: String?,
        val backgroundColor: String?,
        val data: List<Store?>,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

    /**
     * Like the other swimlanes it keeps nullable Store entries, plus an optional portraitUrl.
     */
    data class GenericVendorSwimlane(
        override val componentType: String?,
        override val componentId: Int?,
        override val componentPurpose: String?,
        val title: String?,
        val portraitUrl: String?,
        val data: List<Store?>,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

    /**
     * itemsPerColumn is kept as given, so any split of data into columns depends on the consumer
     * handling zero.
     */
    data class MatrixVendorSwimlane(
        override val componentType: String?,
        override val componentId: Int?,
        override val componentPurpose: String?,
        val title: String?,
        val itemsPerColumn: Int,
        val data: List<Store?>,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

    /**
     * Unlike the swimlanes, this kind wraps exactly one non-null Store.
     */
    data class Vendor(
        override val componentType: String?,
        override val componentId: Int?,
        override val componentPurpose: String?,
        val store: Store,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

    /**
     * The three shared fields, description and action default to null. A caller can therefore
     * build an entry from just component and title.
     */
    data class MyAccountGenericEntry(
        override val componentType: String? = null,
        override val componentId: Int? = null,
        override val componentPurpose: String? = null,
        val component: AccountContentComponent,
        val title: String?,
        val description: String? = null,
        val action: String? = null,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

    /**
     * component defaults to CARI_UNLIMITED but is still a constructor parameter, so a caller can
     * pass another value. Because it is in the primary constructor, it takes part in equals and
     * copy.
     */
    data class MyAccountCariUnlimited(
        override val componentType: String?,
        override val componentId: Int?,
        override val componentPurpose: String?,
        val component: AccountContentComponent = AccountContentComponent.CARI_UNLIMITED,
        val title: String?,
        val description: String?,
        val action: String?,
        val status: UnlimitedSubscriptionStatus?,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

    /**
     * component defaults to CARI_PRIZE. points is carried as a nullable String, so no arithmetic
     * or formatting is done on it here.
     */
    data class MyAccountCariPrized(
        override val componentType: String?,
        override val componentId: Int?,
        override val componentPurpose: String?,
        val component: AccountContentComponent = AccountContentComponent.CARI_PRIZE,
        val title: String?,
        val description: String?,
        val action: String?,
        val points: String?,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

    /**
     * userInfo is a var in the primary constructor, so assigning it changes the results of equals
     * and hashCode for this same instance. Set it before the item is compared or stored by hash.
     */
    data class ProfileSection(
        override val componentType: String? = null,
        override val componentId: Int? = null,
        override val componentPurpose: String? = null,
        val title: String? = null,
        var userInfo: User?,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

    /**
     * Holds only a title besides the shared fields. Any order data for this kind is not carried in
     * the item.
     */
    data class TrackableOrders(
        override val componentType: String?,
        override val componentId: Int?,
        override val componentPurpose: String?,
        val title: String?,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

    /**
     * Unlike the vendor swimlanes, both the list and its FavouriteStore entries are non-null.
     */
    data class MyFavouritesSwimlane(
        override val componentType: String?,
        override val componentId: Int?,
        override val componentPurpose: String?,
        val title: String?,
        val stores: List<FavouriteStore>,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

    /**
     * Both the orders list and its entries are non-null, so an empty list is the only way to
     * express having no orders.
     */
    data class MyOrdersSwimlane(
        override val componentType: String?,
        override val componentId: Int?,
        override val componentPurpose: String?,
        val title: String?,
        val orders: List<OrderSwimlaneItem>,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

    /**
     * A flat search result row. isFavourite is a var, so it can be toggled in place and that
     * change affects equals and hashCode. products defaults to null, which is distinct from an
     * empty list, and indexes is required.
     */
    data class SearchStore(
        override val componentType: String?,
        override val componentId: Int?,
        override val componentPurpose: String?,
        val id: Int,
        val name: String,
        val logo: String?,
        val countryCode: String,
        val averageRating: Double,
        val isOpened: Boolean,
        val allowScheduledOrders: Boolean,
        val deliveryFee: Double,
        val deliveryTime: String,
        val hasFreeDelivery: Boolean?,
        val promotionDescription: String?,
        val hasCariUnlimited: Boolean?,
        var isFavourite: Boolean?,
        val products: List<SearchStoreProduct>? = null,
        val indexes: Indexes,
        val showViewAllProducts: Boolean?,
        val action: String?,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    ) {
        // Builds a new Store on every call from this item's fields only. Indexes become (0, 0)
        // instead of this item's indexes, verticals are empty, extra is null, the vendor id is 0,
        // and the currency and delivery-mode strings are empty strings. hasFreeDelivery,
        // promotionDescription, hasCariUnlimited, isFavourite, products, showViewAllProducts and
        // action are not carried over, so read them from this SearchStore.
        fun optStore(): Store {
            // For example, a SearchStore with id 12, deliveryFee 1.5 and isFavourite true yields a
            // Store with info.id 12 and delivery.fee 1.5. Its info.isFavorite is still false, and
            // isOutOfRange is always false.
            return Store(
                action = null,
                indexes = Indexes(0, 0),
                info = StoreInfo(
                    id = id,
                    vendorId = 0,
                    name = name,
                    analyticsName = null,
                    averageRating = averageRating,
                    isOpen = isOpened,
                    isFavorite = false,
                    allowScheduledOrders = allowScheduledOrders,
                    isOutOfRange = false,
                    isoTwoCode = countryCode,
                    currencyCode = "",
                    logo = logo,
                    banner = null,
                    hero = null,
                ),
                delivery = StoreDelivery(
                    fee = deliveryFee,
                    orderDeliveryTime = deliveryTime,
                    deliveryMode = "",
                    deliveryModeDescription = "",
                    deliveryModeDescriptionDetailed = "",
                ),
                verticals = listOf(),
                extra = null,
            )
        }
    }

    /**
     * Every display field is an independent nullable String, so any mix of title, button and
     * background may be absent.
     */
    data class VendorNotFoundBanner(
        override val componentType: String?,
        override val componentId: Int?,
        override val componentPurpose: String?,
        val title: String?,
        val description: String?,
        val action: String?,
        val overheadTitle: String?,
        val buttonText: String?,
        val backgroundColor: String?,
        val backgroundImage: String?,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

    /**
     * The shared fields default to null, so callers can create the label from version alone.
     */
    data class VersionLabel(
        override val componentType: String? = null,
        override val componentId: Int? = null,
        override val componentPurpose: String? = null,
        val version: String?,
    ) : LegoContentItem(
        componentType = componentType,
        componentId = componentId,
        componentPurpose = componentPurpose,
    )

}
