/*
 * Implements OrderDataSource by forwarding each order operation to exactly one PublicApiFunctions
 * call, passed as a lambda to safeApiResult together with a text label. The class holds no state
 * beyond the injected publicApi, and no method needs another to be called first. Arguments reach
 * the API unchanged, except that updateOrderReference wraps restoreId in a DTO.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.order

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult
import get.dukan.grocerydelivery.app.data.dto.customer.order.CancelOrderDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.RateOrderDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.freshChat.SetOrderFreshChatDto

/**
 * publicApi is the only dependency; each return type is inferred from the safeApiResult expression
 * body.
 */
class OrderDataSourceImpl(private val publicApi: PublicApiFunctions) : OrderDataSource {
    override suspend fun getTrackableOrders() =
        safeApiResult({ publicApi.getTrackableOrders() }, "getTrackingOrders API")

    /**
     * The nullable lat, lng and addressId are passed through unchanged, with no defaults
     * filled in here.
     */
    override suspend fun reorder(
        orderId: Int,
        lat: String?,
        lng: String?,
        addressId: Int?,
    ) = safeApiResult(
        { publicApi.reorder(orderId, lat, lng, addressId) },
        "reorder API"
    )

    /**
     * checkout and placeOrder take the same CheckoutRequestDto but call different API functions,
     * and this one is labelled "checkoutNew API".
     */
    override suspend fun checkout(checkoutDto: CheckoutRequestDto) =
        safeApiResult({ publicApi.checkout(checkoutDto) }, "checkoutNew API")

    override suspend fun rateOrder(orderId: Int, rateDto: RateOrderDto) =
        safeApiResult({ publicApi.rateOrder(orderId, rateDto) }, "rateOrder API")

    override suspend fun getDeliveryLog(orderId: Int) =
        safeApiResult({ publicApi.getDeliveryLog(orderId) }, "getDeliveryLog API")

    override suspend fun cancelOrder(orderId: Int, cancelDto: CancelOrderDto) =
        safeApiResult({ publicApi.cancelOrder(orderId, cancelDto) }, "cancelOrder API")

    /**
     * restoreId is wrapped in SetOrderFreshChatDto and sent through setFreshChat, so the method
     * name, the API function and the label all differ.
     */
    override suspend fun updateOrderReference(orderId: Int, restoreId: String) = safeApiResult(
        {
            publicApi.setFreshChat(
                orderId,
                SetOrderFreshChatDto(restoreId)
            )
        },
        "setOrderFreshChatRestoreId API"
    )

    override suspend fun placeOrder(checkoutDto: CheckoutRequestDto) =
        safeApiResult({ publicApi.placeOrder(checkoutDto) }, "placeOrder API")

    override suspend fun abandonOrder(orderId: Int) = safeApiResult({
        publicApi.abandonOrder(orderId)
    }, "abandonOrder API")

    override suspend fun getOrder(orderId: Int) =
        safeApiResult({ publicApi.getOrder(orderId) }, "getOrder API")

    /**
     * page and pageSize may be null and are forwarded as they are, with no paging defaults applied
     * here.
     */
    override suspend fun getOrders(page: Int?, pageSize: Int?) =
        safeApiResult({ publicApi.getOrders(page, pageSize) }, "getMyOrder API")
}
