package get.dukan.grocerydelivery.app.domain.repository.customer.order

import com.dallevik.core.data.rest.response.EmptyBodyException
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutRequest

/**
 * fetchActiveOrder declares EmptyBodyException. rateOrder takes a nullable rating, while
 * submitStoreReview needs one.
 */
interface OrderRepository {
    /**
     * placeOrder and previewCheckout take the same CheckoutRequest type.
     */
    suspend fun placeOrder(request: CheckoutRequest): Any?
    suspend fun fetchOrders(
        page: Int?,
        perPage: Int?
    ): Any?

    @Throws(EmptyBodyException::class)
    suspend fun fetchActiveOrder(): Any?
    suspend fun fetchOrderDetails(orderId: Int): Any?

    suspend fun rateOrder(
        orderId: Int,
        rating: Int?,
        review: String,
        tags: String
    ): Any?

    suspend fun trackOrder(
        orderId: Int
    ): Any?

    suspend fun reorder(orderId: Int): Any?
    suspend fun previewCheckout(request: CheckoutRequest): Any?
    suspend fun updateOrderStatus(orderId: Int, status: String): Any?
    suspend fun requestRefund(orderId: Int, reason: String): Any?

    suspend fun submitStoreReview(
        storeId: Int,
        rating: Int,
        review: String,
        orderId: Int,
        tags: String
    ): Any?
}
