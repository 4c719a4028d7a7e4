package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.order

import com.dallevik.core.data.rest.response.PagingResponse

import get.dukan.grocerydelivery.app.data.dto.customer.order.CancelOrderDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.DeliveryLogDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.OrderDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.PlaceOrderResponseDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.RateOrderDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.ReorderDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CheckoutResponseDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.MyOrderDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.freshChat.SetOrderFreshChatDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.home.TrackableOrderDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Customer endpoints under `/customer/v1/orders/...`.
 */
interface OrderApi {

    /** Orders the customer can currently track. */
    @GET("customer/v1/orders/trackable")
    suspend fun getTrackableOrders(): Response<PagingResponse<TrackableOrderDto>>

    /**
     * Reorder data for a past order.
     *
     * `lat` / `lng` carry delivery coordinates and `address_id` the selected
     * address; all three are optional.
     */
    @GET("customer/v1/orders/{order_id}/reorder")
    suspend fun reorder(
        @Path("order_id") orderId: Int,
        @Query("lat") lat: String?,
        @Query("lng") lng: String?,
        @Query("address_id") addressId: Int?,
    ): Response<ReorderDto>

    /** Checkout for the given request. */
    @POST("customer/v1/orders/checkout")
    suspend fun checkout(@Body dto: CheckoutRequestDto): Response<CheckoutResponseDto>

    /** Places an order; the body has the same type as [checkout]. */
    @POST("customer/v1/orders")
    suspend fun placeOrder(@Body dto: CheckoutRequestDto): Response<PlaceOrderResponseDto>

    /** Cancels an order. */
    @POST("customer/v1/orders/{order_id}/cancel")
    suspend fun cancelOrder(
        @Path("order_id") orderId: Int,
        @Body request: CancelOrderDto,
    ): Response<Void>

    /** PATCHes the `fresh-chat` state of an order. */
    @PATCH("customer/v1/orders/{order_id}/fresh-chat")
    suspend fun setFreshChat(
        @Path("order_id") orderId: Int,
        @Body dto: SetOrderFreshChatDto,
    ): Response<Void>

    /** Abandons the order with [orderId]. */
    @POST("customer/v1/orders/{order_id}/abandon")
    suspend fun abandonOrder(
        @Path("order_id") orderId: Int,
    ): Response<Void>

    /** Single-order detail fetch. */
    @GET("customer/v1/orders/{order_id}")
    suspend fun getOrder(
        @Path("order_id") orderId: Int,
    ): Response<OrderDto>

    /**
     * Paginated list of the customer's orders. `page` and `per_page` may be
     * passed as `null`.
     */
    @GET("customer/v1/orders")
    suspend fun getOrders(
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
    ): Response<PagingResponse<MyOrderDto>>

    /** Submits a rating for an order. */
    @POST("customer/v1/orders/{order_id}/ratings")
    suspend fun rateOrder(
        @Path("order_id") orderId: Int,
        @Body request: RateOrderDto,
    ): Response<Void>

    /** Delivery log of an order. */
    @GET("customer/v1/orders/{order_id}/delivery-log")
    suspend fun getDeliveryLog(
        @Path("order_id") orderId: Int,
    ): Response<DeliveryLogDto>
}
