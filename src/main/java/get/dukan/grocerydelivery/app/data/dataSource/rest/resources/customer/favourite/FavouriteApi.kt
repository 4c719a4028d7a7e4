/*
 * Declares the Retrofit endpoints for a customer's favourite stores. A store is added with a JSON
 * body, removed by its id in the path, and listed a page at a time.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.favourite

import com.dallevik.core.data.rest.response.PagingResponse

import get.dukan.grocerydelivery.app.data.dto.customer.favourite.AddFavouriteStoreDto
import get.dukan.grocerydelivery.app.data.dto.customer.favourite.FavouriteStoreDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation, and each suspend method returns the raw Response so
 * callers can check status codes.
 */
interface FavouriteApi {
    @POST("customer/v1/favourites/stores")
    suspend fun addFavouriteStore(@Body dto: AddFavouriteStoreDto): Response<Void>

    /**
     * The value of storeId is put into the {store_id} path segment.
     */
    @DELETE("customer/v1/favourites/stores/{store_id}")
    suspend fun deleteFavouriteStore(@Path("store_id") storeId: Int): Response<Void>

    /**
     * A null page or perPage leaves that query parameter out of the request.
     */
    @GET("customer/v1/favourites/stores")
    suspend fun getFavourites(
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
    ): Response<PagingResponse<FavouriteStoreDto>>
}
