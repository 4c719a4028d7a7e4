package get.dukan.grocerydelivery.app.domain.repository.store

import com.dallevik.core.enum_.CustomerStoreOfferType
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import kotlinx.coroutines.flow.Flow

/**
 * This mixes suspending network fetches with local cart calls, some of which do not suspend.
 */
interface StoreRepository {

    /**
     * Nearby, popular, top and category fetches share one signature, and every argument is
     * nullable.
     */
    suspend fun fetchNearbyStores(
        lat: Double?,
        lng: Double?,
        page: Int?,
        city: String?
    ): Any?

    suspend fun fetchPopularStores(
        lat: Double?,
        lng: Double?,
        page: Int?,
        city: String?
    ): Any?

    suspend fun fetchTopStores(
        lat: Double?,
        lng: Double?,
        page: Int?,
        city: String?
    ): Any?

    suspend fun fetchStoresByCategory(
        lat: Double?,
        lng: Double?,
        page: Int?,
        city: String?
    ): Any?

    suspend fun fetchStoreSearchResults(
        type: String,
        search: String,
        city: String,
        sort: String,
        page: Int?,
        perPage: Int?,
        cuisineType: Int?
    ): Any?

    suspend fun fetchStoreDetails(
        storeId: Int,
        lat: Double?,
        lng: Double?,
        cityId: Int?,
        addressId: Int?
    ): Any?


    suspend fun fetchStoreOffers(
        lat: Double?,
        lng: Double?,
        page: Int?,
        topOffers: Int?,
        type: CustomerStoreOfferType?,
        cityId: Int?
    ): Any?


    suspend fun fetchFilteredStores(
        lat: Double?,
        lng: Double?,
        page: Int?,
        cuisineType: Int?,
        sort: Int?,
        city: String?,
    ): Any?


    suspend fun fetchStoreMenu(
        storeId: Int,
        city: String,
        query: String
    ): Any?

    // ── Recommendations ────────────────────────────────────────────────────────
    suspend fun fetchRecommendedStores(
        storeId: String,
        productId: String
    ): Any?

    // Local cart
    fun observeCartProducts(): Flow<*>

    /**
     * Each Flow is typed Flow<*>, so collectors must cast every emitted value.
     */
    fun observeCartStore(): Flow<*>

    fun observeCartCount(): Flow<*>

    fun observeCartTotal(): Flow<*>

    /**
     * Cart products are identified here by a Long id. findCartProduct and deleteCartProducts use a
     * String key instead.
     */
    suspend fun getCartProduct(id: Long): Any?

    suspend fun deleteCartProduct(id: Long): Any?

    fun removeCartProduct(id: Long): Unit?

    fun getCartStore(): CartStore

    /**
     * Looks up by String key, not by the Long id used by get, delete and remove.
     */
    suspend fun findCartProduct(key: String): Any?

    fun setCartStore(storeId: Int, storeName: String)

    suspend fun deleteCartProducts(key: String): Any?

    fun saveCartStore(cartStore: CartStore)

    /**
     * clearCart suspends, while getCartStore, setCartStore and saveCartStore do not.
     */
    suspend fun clearCart(): Any?

    suspend fun insertCartProduct(product: ProductEntity): Any?

    fun updateCartProductQuantity(quantity: Int, id: Long)

}
