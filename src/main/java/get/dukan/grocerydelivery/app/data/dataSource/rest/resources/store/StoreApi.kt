/*
 * Declares the Retrofit endpoints for browsing stores, searching them, fetching a store's details,
 * menus and products, and listing offers. Location is passed either as lat and lng strings or as
 * an address_id. Paged lists use page and per_page and come back as PagingResponse. Each method
 * returns the raw Response.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.store

import com.dallevik.core.data.rest.response.PagingResponse
import get.dukan.grocerydelivery.app.data.dto.lego.LegoContentItemDto
import get.dukan.grocerydelivery.app.data.dto.lego.LegoResponseDto
import get.dukan.grocerydelivery.app.data.dto.store.OfferStoreResponseDto
import get.dukan.grocerydelivery.app.data.dto.store.ProductDto
import get.dukan.grocerydelivery.app.data.dto.store.SearchStoreResponseDto
import get.dukan.grocerydelivery.app.data.dto.store.StoreDetailsDto
import get.dukan.grocerydelivery.app.data.dto.store.StoreMenuDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StoreApi {


    /**
     * Retrofit drops any query parameter whose value is null, so only vertical_id, a non-null Int
     * here, is always sent; the other parameters appear only when given.
     */
    @GET("customer/v1/stores")
    suspend fun getStores(
        @Query("lat") lat: String?,
        @Query("lng") lng: String?,
        @Query("address_id") addressId: Int?,
        @Query("vertical_id") verticalId: Int,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("with_recommendations") withRecommendations: String?,
    ): Response<PagingResponse<LegoContentItemDto>>

    @GET("customer/v1/stores/search")
    suspend fun searchStores(
        @Query("lat") lat: String?,
        @Query("lng") lng: String?,
        @Query("address_id") addressId: Int?,
        @Query("vertical_id") verticalId: Int?,
        @Query("search") search: String?,
        @Query("with_recommendations") withRecommendations: String?,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
    ): Response<PagingResponse<SearchStoreResponseDto>>


    /**
     * The path starts with a slash, so Retrofit resolves it from the root of the base URL's host.
     * All other endpoints here except getNearestStore are resolved relative to the base URL.
     */
    @GET("/customer/v1/stores/signup/{signup_code}")
    suspend fun getStoreBySignupCode(
        @Path("signup_code") regCode: String,
        @Query("lat") lat: String?,
        @Query("lng") lng: String?,
        @Query("address_id") addressId: Int?,
    ): Response<StoreDetailsDto>

    @GET("customer/v1/stores/{identifier}")
    suspend fun getStoreDetails(
        @Path("identifier") identifier: String,
        @Query("lat") lat: String?,
        @Query("lng") lng: String?,
        @Query("address_id") addressId: Int?,
    ): Response<StoreDetailsDto>

    /**
     * Like getStoreBySignupCode, this path is rooted at the host; its identifier segment is a
     * vendor id, not a store id.
     */
    @GET("/customer/v1/stores/vendor/{identifier}/nearest-store")
    suspend fun getNearestStore(
        @Path("identifier") vendorId: String,
        @Query("lat") lat: String?,
        @Query("lng") lng: String?,
        @Query("address_id") addressId: Int?,
    ): Response<StoreDetailsDto>

    /**
     * Both ids are string path segments here, while getProducts takes the menu id as an Int query
     * parameter.
     */
    @GET("customer/v1/stores/{storeId}/menus/{menuId}")
    suspend fun getStoreMenu(
        @Path("storeId") storeId: String,
        @Path("menuId") menuID: String,
    ): Response<StoreMenuDto>

    @GET("customer/v1/stores/{storeId}/products")
    suspend fun getProducts(
        @Path("storeId") storeId: String,
        @Query("category_id") categoryId: String?,
        @Query("sub_category_id") subCategoryId: String?,
        @Query("search") search: String?,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("menu_id") menuID: Int?
    ): Response<PagingResponse<ProductDto>>

    /**
     * Path values are bound by name, not by parameter order, so productId fills the last segment
     * even though it is declared before menuId.
     */
    @GET("customer/v1/stores/{storeId}/menus/{menuId}/products/{productId}")
    suspend fun getProduct(
        @Path("storeId") storeId: String,
        @Path("productId") productId: String,
        @Path("menuId") menuId: Int,
    ): Response<ProductDto>

    @GET("customer/v1/stores/search-highlights")
    suspend fun searchHighlights(
        @Query("lat") lat: String?,
        @Query("lng") lng: String?,
        @Query("address_id") addressId: Int?,
        @Query("search") search: String?,
    ): Response<LegoResponseDto>

    /**
     * withRecommendations and offerType are non-null, so they are always sent; page, per_page and
     * offer_label_id are dropped when null.
     */
    @GET("customer/v1/stores/offers")
    suspend fun getOffers(
        @Query("lat") lat: String?,
        @Query("lng") lng: String?,
        @Query("address_id") addressId: Int?,

        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("with_recommendations") withRecommendations: String,
        @Query("offer_type") offerType: String,
        @Query("offer_label_id") offerLabelId: Int?
        ): Response<PagingResponse<OfferStoreResponseDto>>
}
