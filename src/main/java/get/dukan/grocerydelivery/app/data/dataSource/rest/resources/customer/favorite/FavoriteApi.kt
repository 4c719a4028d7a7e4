/*
 * Declares the Retrofit endpoints for a customer's favourite stores: one paged list, one delete by
 * store id and one add by request body. All three return a Retrofit Response, so the HTTP status
 * and body are left for the caller to check.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.favorite

import com.dallevik.core.data.rest.response.PagingResponse
import get.dukan.grocerydelivery.app.data.dto.customer.favorite.AddFavoriteStoreDto
import get.dukan.grocerydelivery.app.data.dto.customer.favorite.FavoriteStoreDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FavoriteApi {
    /**
     * Retrofit leaves a null query argument out of the URL, so null page or perPage sends no
     * paging parameter.
     */
    @GET("v3/customer/favourites/stores")
    suspend fun getFavorites(
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?
    ): Response<PagingResponse<FavoriteStoreDto>>

    /**
     * The store id fills the {store_id} path segment; Void means no response body is read.
     */
    @DELETE("v3/customer/favourites/stores/{store_id}")
    suspend fun deleteFavoriteStore(
        @Path("store_id") storeId: Int
    ): Response<Void>

    /**
     * The DTO is serialized as the request body by the converter configured on the Retrofit
     * instance.
     */
    @POST("v3/customer/favourites/stores")
    suspend fun addFavoriteStore(
        @Body body: AddFavoriteStoreDto
    ): Response<Void>

}
