/*
 * Declares the order operations that callers run against the customer order API. Each is a suspend
 * function that returns a Result with a nullable payload. Operations with no response body use
 * Result<Void?>. checkout and placeOrder take the same CheckoutRequestDto, so one request object
 * can be used for both steps.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.order

import com.dallevik.core.data.rest.response.PagingResponse
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CheckoutResponseDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.MyOrderDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.home.TrackableOrderDto

import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.customer.order.DeliveryLogDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.OrderDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.PlaceOrderResponseDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.ReorderDto

import get.dukan.grocerydelivery.app.data.dto.customer.order.CancelOrderDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.RateOrderDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CheckoutRequestDto

interface OrderDataSource {
    suspend fun getTrackableOrders(): Result<PagingResponse<TrackableOrderDto>?>
    /**
     * lat and lng are strings and addressId is an Int, and any of the three may be null.
     */
    suspend fun reorder(orderId: Int, lat: String?, lng: String?, addressId: Int?): Result<ReorderDto?>
    suspend fun checkout(checkoutDto: CheckoutRequestDto): Result<CheckoutResponseDto?>
    suspend fun rateOrder(orderId: Int, rateDto: RateOrderDto): Result<Void?>
    suspend fun getDeliveryLog(orderId: Int): Result<DeliveryLogDto?>
    suspend fun cancelOrder(orderId: Int, cancelDto: CancelOrderDto): Result<Void?>
    /**
     * Unlike the Int order id, restoreId is a String.
     */
    suspend fun updateOrderReference(orderId: Int, restoreId: String): Result<Void?>
    suspend fun placeOrder(checkoutDto: CheckoutRequestDto): Result<PlaceOrderResponseDto?>
    suspend fun abandonOrder(orderId: Int): Result<Void?>
    suspend fun getOrder(orderId: Int): Result<OrderDto?>
    /**
     * Both paging arguments are nullable, as in OrderApi.getOrders, where a null query value is
     * left out of the request.
     */
    suspend fun getOrders(page: Int?, pageSize: Int?): Result<PagingResponse<MyOrderDto>?>
}
