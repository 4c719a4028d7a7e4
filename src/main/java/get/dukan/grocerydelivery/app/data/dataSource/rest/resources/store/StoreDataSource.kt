/*
 * Defines the store operations offered to the rest of the app, each returning a Result whose
 * payload may be null. Its parameters differ from StoreApi: coordinates are Double rather than
 * String, so they must be converted before they reach the API.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.store

import get.dukan.grocerydelivery.app.data.dto.lego.LegoContentItemDto
import get.dukan.grocerydelivery.app.data.dto.lego.LegoResponseDto
import get.dukan.grocerydelivery.app.data.dto.store.OfferStoreResponseDto
import get.dukan.grocerydelivery.app.data.dto.store.SearchStoreResponseDto
import get.dukan.grocerydelivery.app.data.dto.store.StoreDetailsDto

import com.dallevik.core.data.rest.response.PagingResponse
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.store.ProductDto
import get.dukan.grocerydelivery.app.data.dto.store.StoreMenuDto

interface StoreDataSource {
    /**
     * categoryId is non-null here, though StoreApi.getProducts accepts a null category_id.
     */
    suspend fun getProducts(storeId: String, categoryId: String, subCategoryId: String?, search: String?, page: Int?, perPage: Int?, menuId: Int?): Result<PagingResponse<ProductDto>?>
    suspend fun getProductDetails(storeId: String, productId: String, menuId: Int): Result<ProductDto?>
    suspend fun getStoreDetailsFromRegCode(lat: Double?, lng: Double?, addressId: Int?, regCode: String): Result<StoreDetailsDto?>
    suspend fun getNearestStoreDetails(lat: Double?, lng: Double?, addressId: Int?, vendorId: String): Result<StoreDetailsDto?>
    /**
     * Unlike StoreApi.searchStores, this has no addressId parameter, and query and
     * withRecommendations are non-null.
     */
    suspend fun searchStores(lat: Double?, lng: Double?, page: Int?, perPage: Int?, verticalId: Int?, query: String, withRecommendations: String): Result<PagingResponse<SearchStoreResponseDto>?>
    /**
     * No perPage parameter is exposed here, though StoreApi.getOffers accepts per_page.
     */
    suspend fun getOfferStores(lat: Double?, lng: Double?, addressId: Int?, page: Int?, offerLabelId: Int?, withRecommendations: String, offerType: String): Result<PagingResponse<OfferStoreResponseDto>?>
    suspend fun getStoreDetails(lat: Double?, lng: Double?, addressId: Int?, storeId: String): Result<StoreDetailsDto?>
    /**
     * Returns the same paged LegoContentItemDto type as StoreApi.getStores and, like that
     * endpoint, requires a non-null verticalId.
     */
    suspend fun getHubContent(lat: Double?, lng: Double?, addressId: Int?, verticalId: Int, page: Int?, withRecommendations: String?): Result<PagingResponse<LegoContentItemDto>?>
    suspend fun getSearchHighlights(lat: Double?, lng: Double?, addressId: Int?, query: String?): Result<LegoResponseDto?>
    suspend fun getStoreMenu(storeId: String, menuId: String): Result<StoreMenuDto?>
}
