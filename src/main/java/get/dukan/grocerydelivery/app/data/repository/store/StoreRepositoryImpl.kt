/*
 * Serves store, menu, product and listing data from a remote source and keeps the shopping cart in
 * a local product database plus one stored preference object. Each remote call unwraps a Result.
 * On success, a missing body throws EmptyBodyException and a present one is mapped to a domain
 * model. On error, the carried exception is rethrown, so callers must catch failures themselves.
 * Cart methods each call through productDatabase.productDao(). The cart's CartStore lives in
 * preferences under "CART_STORE", which clearCart removes together with every product row.
 */
package get.dukan.grocerydelivery.app.data.repository.store

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import com.dallevik.core.enum_.CustomerStoreOfferType

import get.dukan.grocerydelivery.app.data.dataSource.db.database.ProductDatabase
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.store.StoreDataSource
import get.dukan.grocerydelivery.app.data.dto.lego.toLegoContentItem
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.lego.LegoResponse
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.model.store.OfferStore
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.model.store.SearchStore
import get.dukan.grocerydelivery.app.domain.model.store.StoreDetails
import get.dukan.grocerydelivery.app.domain.model.store.StoreMenu
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository

import kotlinx.coroutines.flow.Flow

/**
 * Holds no state beyond the three injected sources, so it can be shared wherever those sources
 * are.
 */
class StoreRepositoryImpl(private val remoteDataSource: StoreDataSource, private val productDatabase: ProductDatabase,
    private val preferencesDataSource: PreferencesDataSource,) : StoreRepository {
    override suspend fun getStoreDetails(
        lat: Double?,
        lon: Double?,
        addressId: Int?,
        storeId: String
    ): StoreDetails {
        // The when covers both Result branches. A failed request therefore surfaces as the thrown
        // exception rather than as a returned value.
        return when (val response = remoteDataSource.getStoreDetails(lat, lon, addressId, storeId)) {
            is  Result.Success -> {
                return (response.data ?: throw  EmptyBodyException()).toStoreDetails()
            }
            is  Result.Error -> {
                throw   response.exception
            }
        }
    }

    /**
     * Same unwrapping as getStoreDetails, but the lookup is keyed by vendorId instead of a store
     * id.
     */
    override suspend fun getNearestStoreDetails(
        lat: Double?,
        lon: Double?,
        addressId: Int?,
        vendorId: String
    ): StoreDetails {
        return when (val response = remoteDataSource.getNearestStoreDetails(lat, lon, addressId, vendorId)) {
            is  Result.Success -> {
                return (response.data ?: throw  EmptyBodyException()).toStoreDetails()
            }
            is  Result.Error -> {
                throw   response.exception
            }
        }    }

    /**
     * Same unwrapping again, with the store resolved from regCode.
     */
    override suspend fun getStoreDetailsFromRegCode(
        lat: Double?,
        lon: Double?,
        addressId: Int?,
        regCode: String
    ): StoreDetails {
        return when (val response = remoteDataSource.getStoreDetailsFromRegCode(lat, lon, addressId, regCode)) {
            is  Result.Success -> {
                return (response.data ?: throw  EmptyBodyException()).toStoreDetails()
            }
            is  Result.Error -> {
                throw   response.exception
            }
        }    }

    override suspend fun getSearchHighlights(
        lat: Double?,
        lon: Double?,
        addressId: Int?,
        query: String
    ): LegoResponse? {
        // Although the declared type is nullable, this body never yields null. A success without a
        // body throws EmptyBodyException instead.
        return when (val response = remoteDataSource.getSearchHighlights(lat, lon, addressId, query)) {
            is  Result.Success -> {
                return (response.data ?: throw  EmptyBodyException()).toLegoResponse()
            }
            is  Result.Error -> {
                throw   response.exception
            }
        }
    }


    override suspend fun getProductDetails(
        menuId: Int,
        storeId: String,
        productId: String
    ): Product {
        // The data source takes the store and product ids before the menu id, which is not the
        // order this method receives them in.
        return when (val response = remoteDataSource.getProductDetails(storeId, productId, menuId)) {
            is Result.Success -> (response.data ?: throw EmptyBodyException()).toProduct()
            is Result.Error -> throw response.exception
        }
    }
    /**
     * Both ids are passed through as strings, unchanged.
     */
    override suspend fun getStoreMenu(storeId: String, menuId: String): StoreMenu {
        return when (val response = remoteDataSource.getStoreMenu(storeId, menuId)) {
            is Result.Success -> (response.data ?: throw EmptyBodyException()).toStoreMenu()
            is Result.Error -> throw response.exception
        }
    }
    /**
     * The nullable filters and paging values are forwarded as given, so null is left for the data
     * source to interpret.
     */
    override suspend fun getProducts(
        storeId: String,
        categoryId: String,
        subCategoryId: String?,
        query: String?,
        page: Int?,
        perPage: Int?,
        menuId: Int?
    ): List<Product> {
        // The success body wraps its items in a data list, and each item is mapped to a Product in
        // order. An empty list yields an empty result, not an exception.
        return when (val response = remoteDataSource.getProducts(
            storeId,
            categoryId,
            subCategoryId,
            query,
            page,
            perPage,
            menuId
        )) {
            is Result.Success -> (response.data ?: throw EmptyBodyException()).data.map { it.toProduct() }
            is Result.Error -> throw response.exception
        }
    }
    override suspend fun searchStores(
        lat: Double?,
        lon: Double?,
        page: Int?,
        perPage: Int?,
        verticalId: Int?,
        query: String
    ): List<SearchStore> {
        // The flag is read on every call, so a changed preference applies to the next request. It
        // falls back to "no" when nothing is stored.
        val hasRecommendations = preferencesDataSource.getStringOrDefault(
            "stores_listing_with_recommendations","no")
        return when (val response = remoteDataSource.searchStores(lat, lon, page, perPage, verticalId, query,hasRecommendations)) {
            is Result.Success -> (response.data ?: throw EmptyBodyException()).data.map { it.toSearchStore() }
            is Result.Error -> throw response.exception
        }
    }

    override suspend fun getHubContent(
        verticalId: Int,
        lat: Double?,
        lon: Double?,
        addressId: Int?,
        page: Int?
    ): List<LegoContentItem> {
        // Uses the same preference key and "no" default as searchStores and getOfferStores.
        val hasRecommendations = preferencesDataSource.getStringOrDefault(
            "stores_listing_with_recommendations","no")
        // The vertical id is passed after the address id here, not first as the method receives it.
        return when (val response = remoteDataSource.getHubContent(lat, lon, addressId, verticalId, page,hasRecommendations)) {
            is Result.Success -> (response.data ?: throw EmptyBodyException()).data.map { it.toLegoContentItem() }
            is Result.Error -> throw response.exception
        }
    }
    override suspend fun getOfferStores(
        lat: Double?,
        lon: Double?,
        page: Int?,
        limit: Int?,
        type: CustomerStoreOfferType,
        categoryId: Int?
    ): List<OfferStore> {
        val hasRecommendations  = preferencesDataSource.getStringOrDefault(
            "stores_listing_with_recommendations","no")
        // The enum is sent as its value. categoryId and the recommendations flag come before it,
        // unlike the order of this method's parameters.
        return when (val response = remoteDataSource.getOfferStores(lat, lon, page, limit, categoryId,hasRecommendations, type.value)) {
            is Result.Success -> (response.data ?: throw EmptyBodyException()).data.map { it.toOfferStore() }
            is Result.Error -> throw response.exception
        }
    }
//    CART OPERATIONS

    override suspend fun insertProduct(productEntity: ProductEntity) {
        // Rows are matched by productId first, so one product can occupy several rows that differ
        // in variant or options.
        val existingProducts = productDatabase.productDao().getProductsByProductId(productEntity.productId)
        if (existingProducts.isEmpty()) {
            productDatabase.productDao().insert(productEntity)
            return
        }
        // Takes the first row whose variant and options equal the new entity's. Example: a row
        // with id 7 and quantity 2 exists, and an identical entity with quantity 3 arrives;
        // addQuantity(7, 3) leaves one row with quantity 5. If the options differ, no row matches
        // and a second row is inserted.
        val existingProduct =  existingProducts.firstOrNull { item ->
            productEntity.hasIdenticalVariantAndOptions(item)
        }
        if (existingProduct == null) {
            productDatabase.productDao().insert(productEntity)
        } else {
            productDatabase.productDao().addQuantity(existingProduct.id, productEntity.quantity)
            // An existing special request is replaced only when the incoming entity carries one.
            // Otherwise the stored request stays as it was.
            if (productEntity.hasSpecialRequest()) {
                productDatabase.productDao().updateSpecialRequest(productEntity.specialRequest.orEmpty(), existingProduct.id)
            }
        }
    }

    /**
     * Passes the row id to deleteProductById, so this removes a single row by id.
     */
    override suspend fun removeStoreFromCart(id: Long) {
        productDatabase.productDao().deleteProductById(id)
    }
    /**
     * Sets the quantity to an absolute value, whereas increaseQuantity and decreaseQuantity apply
     * a delta through addQuantity.
     */
    override fun updateCartQuantity(quantity: Int, id: Long) {
        productDatabase.productDao().updateQuantity(quantity, id)
    }

    /**
     * Calls the same DAO update as updateCartQuantity.
     */
    override fun updateProductQuantity(quantity: Int, id: Long) {
        productDatabase.productDao().updateQuantity(quantity, id)
    }

    override suspend fun deleteCartItem(id: Long) {
        productDatabase.productDao().deleteProduct(id)
    }

    /**
     * Adds exactly one to the row's current quantity.
     */
    override suspend fun increaseQuantity(id: Long) {
        productDatabase.productDao().addQuantity(id, 1)
    }

    /**
     * Subtracts one with no floor applied here. Any lower limit on the quantity rests with the
     * DAO.
     */
    override fun decreaseQuantity(id: Long) {
        productDatabase.productDao().addQuantity(id, -1)
    }


     /**
      * Stored under the same "CART_STORE" key that getCart reads and clearCart removes.
      */
     override fun saveCart(cartStore: CartStore) {
          preferencesDataSource.setObject(cartStore,"CART_STORE")
      }
      /**
       * Returns whatever object the preferences source yields for that key, typed as nullable when
       * no cart has been saved.
       */
      override fun getCart(): CartStore? {
          return preferencesDataSource.getObject(CartStore::class.java, "CART_STORE")
      }

    /**
     * Deletes the product rows belonging to the given store id.
     */
    override suspend fun deleteStoreById(id: String) {
        productDatabase.productDao().deleteByStoreId(id)
    }

    /**
     * Returns the same DAO flow as observeAllProducts, so collectors see each later database
     * change.
     */
    override fun fetchCart(): Flow<List<ProductEntity>> {
        return productDatabase.productDao().getAllProducts()
    }
    /**
     * Both the product rows and the stored CartStore are cleared, so neither survives without the
     * other.
     */
    override suspend fun clearCart() {
         productDatabase.productDao().deleteAll()
        preferencesDataSource.remove("CART_STORE")
    }
    override fun observeProductsWithVariants(): Flow<List<ProductEntity>> {
        return  productDatabase.productDao().observeProductsWithVariants()
    }
    override fun observeLatestProduct(): Flow<List<ProductEntity>> {
        return    productDatabase.productDao().observeLatestProduct()
    }
    /**
     * Deletes by productId, so every variant row of that product goes together.
     */
    override suspend fun deleteProduct(productId: String) {
        productDatabase.productDao().deleteByProductId(productId)
    }

    /**
     * Updated by productId, so the new limit applies to all rows of that product at once.
     */
    override fun updateMaximumOrderQuantity(maximumOrderQuantity: Int, productId: String) {
        productDatabase.productDao().updateMaximumOrderQuantityByProductId(maximumOrderQuantity, productId)
    }

    override fun observeAllProducts(): Flow<List<ProductEntity>> {
        return  productDatabase.productDao().getAllProducts()
    }

    /**
     * The companion object is declared without members.
     */
    companion object
}
