/*
 * Retrofit endpoints for the customer's saved addresses, all under customer/v1/address: paged
 * listing, create, update, delete, validation and creating configurations. Every function suspends
 * and returns the raw Response, so callers can inspect the status before the body.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.address

import com.dallevik.core.data.rest.response.PagingResponse

import get.dukan.grocerydelivery.app.data.dto.address.AddAddressDto
import get.dukan.grocerydelivery.app.data.dto.address.AddressConfigurationRequestDto
import get.dukan.grocerydelivery.app.data.dto.address.AddressConfigurationsDto
import get.dukan.grocerydelivery.app.data.dto.address.AddressDto
import get.dukan.grocerydelivery.app.data.dto.address.ValidateAddressRequestDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressApi {

    /**
     * Both paging parameters are nullable, and Retrofit leaves out a query parameter whose value
     * is null.
     */
    @GET("customer/v1/address")
    suspend fun getAddresses(
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?
    ): Response<PagingResponse<AddressDto>>

    @POST("customer/v1/address")
    suspend fun addAddress(
        @Body body: AddAddressDto
    ): Response<AddressDto>

    /**
     * Update reuses AddAddressDto, the same body shape as creation, with the address id in the
     * path.
     */
    @PUT("customer/v1/address/{id}")
    suspend fun updateAddress(
        @Path("id") id: Int,
        @Body editAddress: AddAddressDto
    ): Response<AddressDto>

    /**
     * The id here is a String while update takes an Int. The response body is untyped.
     */
    @DELETE("customer/v1/address/{id}")
    suspend fun deleteAddress(
        @Path("id") id: String
    ): Response<Any>

    /**
     * Validation posts the address data and gets back an untyped body.
     */
    @POST("customer/v1/address/validate")
    suspend fun validateAddress(
        @Body body: ValidateAddressRequestDto
    ): Response<Any>

    /**
     * Sends a configuration request and receives the resulting configurations.
     */
    @POST("customer/v1/address/configurations")
    suspend fun createConfigurations(
        @Body body: AddressConfigurationRequestDto
    ): Response<AddressConfigurationsDto>
}
