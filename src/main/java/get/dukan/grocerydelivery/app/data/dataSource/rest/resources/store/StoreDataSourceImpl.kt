package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.store

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult

/**
 * Each method wraps exactly one public API call in safeApiResult and passes a label string along
 * with it.
 */
class StoreDataSourceImpl(private val publicApi: PublicApiFunctions) : StoreDataSource {

    /**
     * A null page is sent as 1, so the first page is the default. pageSize and limit are passed
     * through unchanged, nulls included.
     */
    override suspend fun getProducts(
        storeId: String,
        categoryId: String,
        search: String?,
        sortBy: String?,
        page: Int?,
        pageSize: Int?,
        limit: Int?
    ) = safeApiResult(
        call = {
            publicApi.getProducts(
                storeId,
                categoryId,
                search,
                sortBy,
                page ?: 1,
                pageSize,
                limit
            )
        },
        "getProducts API"
    )

    override suspend fun getProductDetails(
        storeId: String,
        productId: String,
        variantId: Int
    ) = safeApiResult(
        call = { publicApi.getProduct(storeId, productId, variantId) },
        "getProductDetails API"
    )

    /**
     * A null lat or lng is sent as the text "null", because Kotlin's toString on a nullable value
     * gives that string rather than leaving the parameter out. The other location-based calls
     * below follow the same rule.
     */
    override suspend fun getStoreDetailsFromRegCode(
        lat: Double?,
        lng: Double?,
        limit: Int?,
        storeRegCode: String
    ) = safeApiResult(
        call = { publicApi.getStoreBySignupCode(storeRegCode, lat.toString(), lng.toString(), limit) },
        "getStoreDetailsFromRegCode API"
    )

    override suspend fun getNearestStoreDetails(
        lat: Double?,
        lng: Double?,
        limit: Int?,
        storeRegCode: String
    ) = safeApiResult(
        call = { publicApi.getNearestStore(storeRegCode, lat.toString(), lng.toString(), limit) },
        "getNearestStoreDetails API"
    )

    /**
     * Unlike the other paged calls, page is passed through as given, so a null page stays null.
     * The repository passes the vertical id third after page (here [limit]) and the page size
     * second (here [pageSize]).
     */
    override suspend fun searchStores(
        lat: Double?,
        lng: Double?,
        page: Int?,
        pageSize: Int?,
        limit: Int?,
        query: String,
        sortBy: String
    ) = safeApiResult(
        call = {
            publicApi.searchStores(
                lat.toString(),
                lng.toString(),
                null,
                limit,
                query,
                sortBy,
                page,
                pageSize
            )
        },
        "searchStores API"
    )

    /**
     * The page size is fixed at 20 whatever limit is, and a null page becomes 1.
     */
    override suspend fun getOfferStores(
        lat: Double?,
        lng: Double?,
        categoryId: Int?,
        page: Int?,
        limit: Int?, query: String, sortBy: String
    ) = safeApiResult(
        call = {
            publicApi.getOffers(
                lat.toString(),
                lng.toString(),
                categoryId,
                page ?: 1,
                20,
                query,
                sortBy,
                limit
            )
        },
        "getOfferStores API"
    )

    override suspend fun getStoreDetails(
        lat: Double?,
        lng: Double?,
        limit: Int?,
        storeRegCode: String
    ) = safeApiResult(
        call = { publicApi.getStoreDetails(storeRegCode, lat.toString(), lng.toString(), limit) },
        "getStoreDetails API"
    )

    /**
     * Paging here works as in getOfferStores: page defaults to 1 and the page size is always 20.
     */
    override suspend fun getHubContent(
        lat: Double?,
        lng: Double?,
        categoryId: Int?,
        sectionId: Int,
        page: Int?,
        sort: String?
    ) = safeApiResult(
        call = {
            publicApi.getStores(
                lat.toString(),
                lng.toString(),
                categoryId,
                sectionId,
                page ?: 1,
                20,
                sort
            )
        },
        "getHubContent API"
    )

    override suspend fun getSearchHighlights(
        lat: Double?,
        lng: Double?,
        includeReport: Int?,
        storeIds: String?
    ) = safeApiResult(
        call = { publicApi.searchHighlights(lat.toString(), lng.toString(), includeReport, storeIds) },
        "getSearchHighlights API"
    )

    override suspend fun getStoreMenu(
        storeId: String,
        search: String
    ) = safeApiResult(
        call = { publicApi.getStoreMenu(storeId, search) },
        "getProductDetails API"
    )

}
