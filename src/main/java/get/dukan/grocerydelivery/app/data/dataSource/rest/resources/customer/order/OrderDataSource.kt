package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.order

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
    ): Any
    suspend fun checkout(dto: CheckoutRequestDto): Any
    suspend fun rateOrder(orderId: Int, dto: RateOrderDto): Any
    suspend fun getDeliveryLog(orderId: Int): Any
    suspend fun cancelOrder(orderId: Int, dto: CancelOrderDto): Any
    suspend fun updateOrderReference(orderId: Int, reference: String): Any
    /**
     * Takes the same CheckoutRequestDto as checkout, so one request object can serve both calls.
     */
    suspend fun placeOrder(dto: CheckoutRequestDto): Any
    suspend fun abandonOrder(orderId: Int): Any
    suspend fun getOrder(orderId: Int): Any
    suspend fun getOrders(page: Int?, perPage: Int?): Any
}
