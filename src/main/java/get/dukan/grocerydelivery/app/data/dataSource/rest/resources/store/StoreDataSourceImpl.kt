/*
 * Adapts the store data-source interface to the public REST API. Each method forwards its
 * arguments, sometimes reordered, defaulted or converted to text, to one PublicApiFunctions call
 * and wraps that call in safeApiResult with a label string. The class holds no state beyond the
 * injected API client, so the calls are independent and may come in any order. Coordinates are
 * sent as strings made by toString().
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.store

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult

/**
 * The publicApi client is the only dependency, and every method returns whatever safeApiResult
 * produces for its call.
 */
class StoreDataSourceImpl(private val publicApi: PublicApiFunctions) : StoreDataSource {

    /**
     * A null page is sent as 1, so the first page is the default. perPage and menuId are passed
     * through unchanged, nulls included.
     */
    override suspend fun getProducts(
        storeId: String,
        categoryId: String,
        subCategoryId: String?,
        search: String?,
        page: Int?,
        perPage: Int?,
        menuId: Int?
    ) = safeApiResult(
        call = {
            publicApi.getProducts(
                storeId,
                categoryId,
                subCategoryId,
                search,
                page ?: 1,
                perPage,
                menuId
            )
        },
        "getProducts API"
    )

    /**
     * Unlike getProducts, menuId is required here, and all three arguments reach the API in the
     * order they are declared.
     */
    override suspend fun getProductDetails(
        storeId: String,
        productId: String,
        menuId: Int
    ) = safeApiResult(
        call = { publicApi.getProduct(storeId, productId, menuId) },
        "getProductDetails API"
    )

    /**
     * The registration code is the first API argument, ahead of the coordinates. A null lat or lng
     * is sent as the text "null", because toString() on a null Double gives that string. addressId
     * stays nullable and passes through unchanged.
     */
    override suspend fun getStoreDetailsFromRegCode(
        lat: Double?,
        lng: Double?,
        addressId: Int?,
        regCode: String
    ) = safeApiResult(
        call = { publicApi.getStoreBySignupCode(regCode, lat.toString(), lng.toString(), addressId) },
        "getStoreDetailsFromRegCode API"
    )

    /**
     * Has the same shape as the registration-code lookup but is keyed by vendorId, which the API
     * takes first.
     */
    override suspend fun getNearestStoreDetails(
        lat: Double?,
        lng: Double?,
        addressId: Int?,
        vendorId: String
    ) = safeApiResult(
        call = { publicApi.getNearestStore(vendorId, lat.toString(), lng.toString(), addressId) },
        "getNearestStoreDetails API"
    )

    /**
     * Unlike getProducts and getOfferStores, page and perPage get no defaults, so nulls reach the
     * API. The third API argument is always null here. The query and the recommendation flag sit
     * between verticalId and the paging values.
     */
    override suspend fun searchStores(
        lat: Double?,
        lng: Double?,
        page: Int?,
        perPage: Int?,
        verticalId: Int?,
        query: String,
        withRecommendations: String
    ) = safeApiResult(
        call = {
            publicApi.searchStores(
                lat.toString(),
                lng.toString(),
                null,
                verticalId,
                query,
                withRecommendations,
                page,
                perPage
            )
        },
        "searchStores API"
    )

    /**
     * The page size is fixed at 20, and a null page becomes 1.
     */
    override suspend fun getOfferStores(
        lat: Double?,
        lng: Double?,
        addressId: Int?,
        page: Int?,
        offerLabelId: Int?, withRecommendations: String, offerType: String
    ) = safeApiResult(
        call = {
            publicApi.getOffers(
                lat.toString(),
                lng.toString(),
                addressId,
                page ?: 1,
                20,
                withRecommendations,
                offerType,
                offerLabelId
            )
        },
        "getOfferStores API"
    )

    /**
     * storeId leads the API arguments, ahead of the coordinates and addressId.
     */
    override suspend fun getStoreDetails(
        lat: Double?,
        lng: Double?,
        addressId: Int?,
        storeId: String
    ) = safeApiResult(
        call = { publicApi.getStoreDetails(storeId, lat.toString(), lng.toString(), addressId) },
        "getStoreDetails API"
    )

    /**
     * Calls getStores with the same paging rule as getOfferStores: a null page becomes 1 and the
     * page size is fixed at 20. withRecommendations may be null and is forwarded as it is.
     */
    override suspend fun getHubContent(
        lat: Double?,
        lng: Double?,
        addressId: Int?,
        verticalId: Int,
        page: Int?,
        withRecommendations: String?
    ) = safeApiResult(
        call = {
            publicApi.getStores(
                lat.toString(),
                lng.toString(),
                addressId,
                verticalId,
                page ?: 1,
                20,
                withRecommendations
            )
        },
        "getHubContent API"
    )

    /**
     * A null query is forwarded unchanged. No paging values are sent.
     */
    override suspend fun getSearchHighlights(
        lat: Double?,
        lng: Double?,
        addressId: Int?,
        query: String?
    ) = safeApiResult(
        call = { publicApi.searchHighlights(lat.toString(), lng.toString(), addressId, query) },
        "getSearchHighlights API"
    )

    /**
     * menuId is a String here, while getProducts and getProductDetails take it as an Int.
     */
    override suspend fun getStoreMenu(
        storeId: String,
        menuId: String
    ) = safeApiResult(
        call = { publicApi.getStoreMenu(storeId, menuId) },
        "getProductDetails API"
    )

}
