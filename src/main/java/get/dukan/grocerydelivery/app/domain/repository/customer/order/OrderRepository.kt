/*
 * Declares the suspending order calls. checkout and placeOrder take the same CheckoutRequest type.
 * The other calls list, fetch, track, rate, reorder, abandon or cancel orders. Calls typed Void?
 * can hand callers nothing but null.
 */
package get.dukan.grocerydelivery.app.domain.repository.customer.order

import get.dukan.grocerydelivery.app.domain.model.customer.order.DeliveryLog
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import get.dukan.grocerydelivery.app.domain.model.customer.order.PlaceOrderResponse
import get.dukan.grocerydelivery.app.domain.model.customer.order.ReorderModel
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutResponse
import get.dukan.grocerydelivery.app.domain.model.customer.order.MyOrder
import get.dukan.grocerydelivery.app.domain.model.customer.order.hub.TrackableOrder

import com.dallevik.core.data.rest.response.EmptyBodyException
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutRequest

interface OrderRepository {
    suspend fun checkout(request: CheckoutRequest): CheckoutResponse
    /**
     * Takes the same CheckoutRequest type as checkout, so one request built for checkout can also
     * be passed here.
     */
    suspend fun placeOrder(request: CheckoutRequest): PlaceOrderResponse
    suspend fun setOrderFreshChatRestoreId(orderId: Int, referenceId: String): Void?
    suspend fun rateOrder(orderId: Int, merchantRating: Int, merchantFeedback: String, riderRating: Int, riderFeedback: String): Void?
    suspend fun getTrackingOrders(): List<TrackableOrder>
    suspend fun getDeliveryLog(orderId: Int): DeliveryLog
    suspend fun getMyOrders(page: Int?, pageSize: Int?): List<MyOrder>
    suspend fun getOrder(orderId: Int): Order
    suspend fun abandonOrder(orderId: Int): Void?
    suspend fun reorder(orderId: Int, addressId: Int?, lat: String?, lng: String?): ReorderModel
    suspend fun cancelOrder(orderId: Int, reasonId: String): Void?
}
