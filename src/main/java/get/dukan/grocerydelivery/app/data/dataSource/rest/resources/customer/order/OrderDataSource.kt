package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.order

import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.customer.order.DeliveryLogDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.OrderDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.PlaceOrderResponseDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.ReorderDto

import get.dukan.grocerydelivery.app.data.dto.customer.order.CancelOrderDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.RateOrderDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CheckoutRequestDto

interface OrderDataSource {
    suspend fun getTrackableOrders(): Any
    /**
     * lat and lng are strings rather than numbers; all three location arguments may be null.
     */
    suspend fun reorder(
        orderId: Int,
        lat: String?,
        lng: String?,
        addressId: Int?,
    ): Result<ReorderDto?>
    suspend fun checkout(dto: CheckoutRequestDto): Any
    suspend fun rateOrder(orderId: Int, dto: RateOrderDto): Result<Void?>
    suspend fun getDeliveryLog(orderId: Int): Result<DeliveryLogDto?>
    suspend fun cancelOrder(orderId: Int, dto: CancelOrderDto): Result<Void?>
    suspend fun updateOrderReference(orderId: Int, reference: String): Any
    /**
     * Takes the same CheckoutRequestDto as checkout, so one request object can serve both calls.
     */
    suspend fun placeOrder(dto: CheckoutRequestDto): Result<PlaceOrderResponseDto?>
    suspend fun abandonOrder(orderId: Int): Result<Void?>
    suspend fun getOrder(orderId: Int): Result<OrderDto?>
    suspend fun getOrders(page: Int?, perPage: Int?): Any
}
