/*
 * Declares two groups of store calls. The first is suspending lookups of stores, menus, products,
 * search results, hub content and offers, most taking nullable coordinates and an optional address
 * id. The second is a cart held as ProductEntity records, which callers change through insert,
 * quantity and delete calls and observe through Flow streams. Some cart calls are plain functions
 * and others suspend, so only the suspending ones need a coroutine.
 */
package get.dukan.grocerydelivery.app.domain.repository.store

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.lego.LegoResponse
import get.dukan.grocerydelivery.app.domain.model.store.OfferStore
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.model.store.SearchStore
import get.dukan.grocerydelivery.app.domain.model.store.StoreDetails
import get.dukan.grocerydelivery.app.domain.model.store.StoreMenu

import com.dallevik.core.enum_.CustomerStoreOfferType
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import kotlinx.coroutines.flow.Flow

interface StoreRepository {
    /**
     * The three store detail lookups share the same location arguments and differ only in the key:
     * store id, vendor id or reg code.
     */
    suspend fun getStoreDetails(lat: Double?, lon: Double?, addressId: Int?, storeId: String): StoreDetails
    suspend fun getNearestStoreDetails(lat: Double?, lon: Double?, addressId: Int?, vendorId: String): StoreDetails
    suspend fun getStoreDetailsFromRegCode(lat: Double?, lon: Double?, addressId: Int?, regCode: String): StoreDetails
    /**
     * Unlike the other lookups, the result is nullable, so callers must handle getting no
     * highlights back.
     */
    suspend fun getSearchHighlights(lat: Double?, lon: Double?, addressId: Int?, query: String): LegoResponse?
    suspend fun getProductDetails(menuId: Int, storeId: String, productId: String): Product
    suspend fun getStoreMenu(storeId: String, menuId: String): StoreMenu
    suspend fun getProducts(storeId: String, categoryId: String, subCategoryId: String?, query: String?, page: Int?, perPage: Int?, menuId: Int?): List<Product>
    suspend fun searchStores(lat: Double?, lon: Double?, page: Int?, perPage: Int?, verticalId: Int?, query: String): List<SearchStore>
    suspend fun getHubContent(verticalId: Int, lat: Double?, lon: Double?, addressId: Int?, page: Int?): List<LegoContentItem>
    suspend fun getOfferStores(lat: Double?, lon: Double?, page: Int?, limit: Int?, type: CustomerStoreOfferType, categoryId: Int?): List<OfferStore>
    suspend fun insertProduct(productEntity: ProductEntity)
    suspend fun removeStoreFromCart(id: Long)
    /**
     * updateCartQuantity, updateProductQuantity, decreaseQuantity and updateMaximumOrderQuantity
     * are plain functions while increaseQuantity suspends, so the two step calls differ in where
     * they can be called.
     */
    fun updateCartQuantity(quantity: Int, id: Long)
    fun updateProductQuantity(quantity: Int, id: Long)
    suspend fun deleteCartItem(id: Long)
    suspend fun increaseQuantity(id: Long)
    fun decreaseQuantity(id: Long)
    fun saveCart(cartStore: CartStore)
    fun getCart(): CartStore?
    suspend fun deleteStoreById(id: String)
    fun fetchCart(): Flow<List<ProductEntity>>
    suspend fun clearCart()
    suspend fun deleteProduct(productId: String)
    fun updateMaximumOrderQuantity(maximumOrderQuantity: Int, productId: String)
    fun observeProductsWithVariants(): Flow<List<ProductEntity>>
    fun observeLatestProduct(): Flow<List<ProductEntity>>
    fun observeAllProducts(): Flow<List<ProductEntity>>
}
