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

/**
 * Coordinates are Double here but String query values in StoreApi, so implementations must convert
 * lat and lng before calling it.
 */
interface StoreDataSource {
    suspend fun getProducts(storeId: String, categoryId: String, search: String?, sortBy: String?, page: Int?, pageSize: Int?, limit: Int?): Result<PagingResponse<ProductDto>?>
    suspend fun getProductDetails(storeId: String, productId: String, variantId: Int): Result<ProductDto?>
    suspend fun getStoreDetailsFromRegCode(lat: Double?, lng: Double?, limit: Int?, storeRegCode: String): Result<StoreDetailsDto?>
    suspend fun getNearestStoreDetails(lat: Double?, lng: Double?, limit: Int?, storeRegCode: String): Result<StoreDetailsDto?>
    suspend fun searchStores(lat: Double?, lng: Double?, page: Int?, pageSize: Int?, limit: Int?, query: String, sortBy: String): Result<PagingResponse<SearchStoreResponseDto>?>
    suspend fun getOfferStores(lat: Double?, lng: Double?, categoryId: Int?, page: Int?, limit: Int?, query: String, sortBy: String): Result<PagingResponse<OfferStoreResponseDto>?>
    suspend fun getStoreDetails(lat: Double?, lng: Double?, limit: Int?, storeRegCode: String): Result<StoreDetailsDto?>
    suspend fun getHubContent(lat: Double?, lng: Double?, categoryId: Int?, sectionId: Int, page: Int?, sort: String?): Result<PagingResponse<LegoContentItemDto>?>
    suspend fun getSearchHighlights(lat: Double?, lng: Double?, includeReport: Int?, storeIds: String?): Result<LegoResponseDto?>
    suspend fun getStoreMenu(storeId: String, search: String): Result<StoreMenuDto?>
}
