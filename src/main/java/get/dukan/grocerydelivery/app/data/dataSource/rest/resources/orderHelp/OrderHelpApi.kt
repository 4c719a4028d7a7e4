/*
 * Declares the suspend Retrofit endpoints for order help: the help options for an order, one
 * option's content chosen by slug, the order's saved addresses a page at a time, a multipart image
 * upload, creating a support request and reading its status by id. Each call returns a Retrofit
 * Response around a DTO, so the caller checks success and reads the body itself. Paths that start
 * with "/" resolve from the host root and drop any path in the base URL, while the two without one
 * resolve relative to it.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.orderHelp

import com.dallevik.core.data.rest.response.PagingResponse
import get.dukan.grocerydelivery.app.data.dto.orderHelp.CustomerSupportRequestImageUploadResponseDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.CustomerSupportStatusContentDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderHelpContentInfoDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderHelpCustomerSupportRequestDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderHelpOptionDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderSavedAddressDto
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderHelpApi {

    // region get order help options content api
    @GET("/customer/v1/orders/{order_id}/help-options/{slug}")
    suspend fun getOrderHelpOptionsContent(@Path("order_id") orderId: Int, @Path("slug") slug: String): Response<OrderHelpContentInfoDto>
    // endregion

    // region get order help options list api
    @GET("/customer/v1/orders/{order_id}/help-options")
    suspend fun getOrderHelpOptionsList(@Path("order_id") orderId: Int): Response<PagingResponse<OrderHelpOptionDto>>
    // endregion

    // region get order help - saved addresses api
    @GET("/customer/v1/orders/{order_id}/help-options/address")
    suspend fun getOrderSavedAddresses(
        @Path("order_id") orderId: Int,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
    ): Response<PagingResponse<OrderSavedAddressDto>>
    // endregion

    //region upload customer support image api
    @Multipart
    @POST("customer/v1/support-requests/upload-image")
    suspend fun uploadCustomerSupportImage(
        @Part requestImage: MultipartBody.Part
    ): Response<CustomerSupportRequestImageUploadResponseDto>
    //endregion

    // region submit customer support request api
    @POST("customer/v1/support-requests")
    suspend fun submitCustomerSupportRequest(@Body body: OrderHelpCustomerSupportRequestDto): Response<OrderHelpContentInfoDto>
    //endregion

    // region get customer support request status api
    @GET("/customer/v1/support-requests/{id}")
    suspend fun getCustomerSupportRequestStatus(
        @Path("id") customerSupportRequestId: Int
    ): Response<CustomerSupportStatusContentDto>
    //endregion
}
