package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.store

import com.dallevik.core.data.rest.response.PagingResponse
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.store.ProductDto
import get.dukan.grocerydelivery.app.data.dto.store.StoreMenuDto

/**
 * Coordinates are Double here but String query values in StoreApi, so implementations must convert
 * lat and lng before calling it.
 */
interface StoreDataSource {
    suspend fun getStoreDetailsByVendor(lat: Double?, lng: Double?, addressId: Int?, search: String?): Any
    /**
     * There is no perPage here, unlike StoreApi.getStores, so the page size is set by the
     * implementation or left to the server.
     */
    suspend fun getStores(
        lat: Double?,
        lng: Double?,
        addressId: Int?,
        verticalId: Int,
        page: Int?, withRecommendations: String?,
    ): Any

    suspend fun getSearchStores(
        lat: Double?,
        lng: Double?,
        addressId: Int?,
        search: String?,
    ): Any

    suspend fun getStoresWithRecommendations(
        lat: Double?,
        lng: Double?,
        addressId: Int?,
        verticalId: Int?,
        page: Int?,
        search: String?, withRecommendations: String?,
    ): Any

    suspend fun getStoreMenu(
        storeId: String,
        identifier: String,
    ): Result<StoreMenuDto?>

    suspend fun getProducts(
        storeId: String,
        categoryId: String?,
        subCategoryId: String?,
        search: String?,
        page: Int?,
        perPage: Int?,
        menuId: Int?
    ): Result<PagingResponse<ProductDto>?>

    suspend fun getProduct(
        storeId: String,
        productId: String,
        menuId: Int
    ): Any

    suspend fun searchHighlights(
        lat: Double?,
        lng: Double?,
        addressId: Int?,
        search: String?,
    ): Any

    suspend fun getNearbyStores(
        lat: Double?,
        lng: Double?,
        addressId: Int?,
        search: String?,
    ): Any

    /**
     * offerType and withRecommendations may be null here, but StoreApi.getOffers requires both, so
     * a null needs a value before the request.
     */
    suspend fun getOffers(
        lat: Double?,
        lng: Double?,
        addressId: Int?,

        page: Int?,
        perPage: Int?,
        offerType: String?,
        withRecommendations: String?): Any

}
