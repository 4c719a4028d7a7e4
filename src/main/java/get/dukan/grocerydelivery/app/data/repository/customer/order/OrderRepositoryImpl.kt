/*
 * Turns the app's order requests into request objects, makes one call on OrderDataSource per
 * method and unwraps the Result that comes back. On Success, the body is either returned as it is
 * (the Void? methods) or mapped to a domain model through its toX conversion. A Success with a
 * null body throws EmptyBodyException, and an Error rethrows its exception, so callers see
 * failures only as exceptions. checkout and placeOrder build the same nested product tree.
 * placeOrder adds payment, pickup, extra info and payment method fields but leaves out lat and
 * lng. The only state the class holds is the injected data source.
 */
package get.dukan.grocerydelivery.app.data.repository.customer.order

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.order.OrderDataSource
import get.dukan.grocerydelivery.app.data.dto.customer.order.CancelOrderDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.RateOrderDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CheckoutProductDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CheckoutProductOptionDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CheckoutProductOptionGroupsDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CreditCardSelectedDto
import get.dukan.grocerydelivery.app.data.dto.payment.PaymentRequestDto
import get.dukan.grocerydelivery.app.domain.model.customer.order.DeliveryLog
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import get.dukan.grocerydelivery.app.domain.model.customer.order.PlaceOrderResponse
import get.dukan.grocerydelivery.app.domain.model.customer.order.ReorderModel
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutProductOptionGroup
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutRequest
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutResponse
import get.dukan.grocerydelivery.app.domain.model.customer.order.MyOrder
import get.dukan.grocerydelivery.app.domain.model.customer.order.hub.TrackableOrder
import get.dukan.grocerydelivery.app.domain.repository.customer.order.OrderRepository

/**
 * Stateless apart from dataSource, so concurrent suspend calls share nothing but that object.
 */
class OrderRepositoryImpl(
    private val dataSource: OrderDataSource
) : OrderRepository {

    /**
     * Prices a cart without placing it: location and card details are sent, but no payment
     * session, pickup time or payment method.
     */
    override suspend fun checkout(request: CheckoutRequest): CheckoutResponse {
        // creditCardSelected is always sent as an object, even when the request has no card; in
        // that case all five of its fields are null. The product tree is copied two levels deep: a
        // product's groups and options are mapped here, and each option's nested groups go through
        // toOptionGroupDtos. For example, with product P, group A, option X, nested group B and
        // option Y, Y is sent with an empty nestedOptionGroups list whatever it held.
        val dto = CheckoutRequestDto(
            storeId = request.storeId,
            lat = request.lat,
            lng = request.lng,
            promotionId = request.promotionId,
            addressId = request.addressId,
            products = request.products.map { product ->
                CheckoutProductDto(
                    productId = product.id,
                    variantId = product.variantId,
                    menuId = product.menuId,
                    quantity = product.quantity,
                    specialRequest = product.specialRequest,
                    optionGroups = product.optionGroups.map { group ->
                        CheckoutProductOptionGroupsDto(
                            id = group.id,
                            options = group.options.map { option ->
                                CheckoutProductOptionDto(
                                    id = option.id,
                                    quantity = option.quantity,
                                    nestedOptionGroups = toOptionGroupDtos(option.nestedOptionGroups)
                                )
                            }
                        )
                    }
                )
            },
            cashbacks = request.cashbacks,
            shouldClaimUnlimitedFreeTrial = request.shouldClaimUnlimitedFreeTrial,
            creditCardSelected = CreditCardSelectedDto(
                cardToken = request.creditCardSelected?.cardToken,
                lastFourDigits = request.creditCardSelected?.lastFourDigits,
                brand = request.creditCardSelected?.brand,
                bin = request.creditCardSelected?.bin,
                is3dsVerified = request.creditCardSelected?.is3dsVerified
            )
        )
        // checkout needs a body, so a Success with null data counts as a failure and throws
        // EmptyBodyException.
        return when (val r = dataSource.checkout(dto)) {
            is Result.Success -> (r.data ?: throw EmptyBodyException()).toCheckoutResponse()
            is Result.Error -> throw r.exception
        }
    }
    /**
     * Builds the same product and card payload as checkout but leaves lat and lng unset. It also
     * adds payment, additionalInfo, pickupTime and paymentMethodId.
     */
    override suspend fun placeOrder(request: CheckoutRequest): PlaceOrderResponse {
        // PaymentRequestDto is always created. If request.payment is null, all four of its fields
        // are null rather than the whole object being left out. The domain field bypass3ds is sent
        // as bypass3DS.
        val dto = CheckoutRequestDto(
            storeId = request.storeId,
            promotionId = request.promotionId,
            addressId = request.addressId,
            payment = PaymentRequestDto(
                sessionId = request.payment?.sessionId,
                cardToken = request.payment?.cardToken,
                cardBin = request.payment?.cardBin,
                bypass3DS = request.payment?.bypass3ds
            ),
            additionalInfo = request.additionalInfo,
            pickupTime = request.pickupTime,
            paymentMethodId = request.paymentMethodId,
            products = request.products.map { product ->
                CheckoutProductDto(
                    productId = product.id,
                    variantId = product.variantId,
                    menuId = product.menuId,
                    quantity = product.quantity,
                    specialRequest = product.specialRequest,
                    optionGroups = product.optionGroups.map { group ->
                        CheckoutProductOptionGroupsDto(
                            id = group.id,
                            options = group.options.map { option ->
                                CheckoutProductOptionDto(
                                    id = option.id,
                                    quantity = option.quantity,
                                    nestedOptionGroups = toOptionGroupDtos(option.nestedOptionGroups)
                                )
                            }
                        )
                    }
                )
            },
            cashbacks = request.cashbacks,
            shouldClaimUnlimitedFreeTrial = request.shouldClaimUnlimitedFreeTrial,
            creditCardSelected = CreditCardSelectedDto(
                cardToken = request.creditCardSelected?.cardToken,
                lastFourDigits = request.creditCardSelected?.lastFourDigits,
                brand = request.creditCardSelected?.brand,
                bin = request.creditCardSelected?.bin,
                is3dsVerified = request.creditCardSelected?.is3dsVerified
            )
        )
        // The response holds an order and a payment, and both are needed to build
        // PlaceOrderResponse, so an empty body throws EmptyBodyException.
        return when (val r = dataSource.placeOrder(dto)) {
            is Result.Success -> (r.data ?: throw EmptyBodyException()).let {
                // Each half is converted separately with its own mapper, so a failure in either
                // conversion propagates from here.
                PlaceOrderResponse(it.order.toOrder(), it.payment.toPayment())
            }
            is Result.Error -> throw r.exception
        }
    }

    /**
     * Returns r.data directly, so a Success with no body gives null instead of throwing. Callers
     * should treat only a thrown exception as failure.
     */
    override suspend fun setOrderFreshChatRestoreId(
        orderId: Int,
        referenceId: String
    ): Void? {
        // referenceId is sent unchanged to updateOrderReference for the given order.
        return when (val r = dataSource.updateOrderReference(orderId, referenceId)) {
            is Result.Success -> r.data
            is Result.Error -> throw r.exception
        }
    }

    /**
     * Both feedback strings are required here and are sent as given, so an empty string reaches
     * the server as an empty comment.
     */
    override suspend fun rateOrder(
        orderId: Int,
        merchantRating: Int,
        merchantFeedback: String,
        riderRating: Int,
        riderFeedback: String
    ): Void? {
        // Merchant values map to the store fields and rider values map to the driver fields. The
        // two Int ratings are easy to swap, since they share a type.
        val dto = RateOrderDto(storeRating = merchantRating, storeComment = merchantFeedback, driverRating = riderRating, driverComment = riderFeedback)
        return when (
            val r = dataSource.rateOrder(orderId, dto)
        ) {
            is Result.Success -> r.data
            is Result.Error -> throw r.exception
        }
    }

    /**
     * The response body wraps its list in a data field. An empty list gives an empty result, while
     * a missing body throws.
     */
    override suspend fun getTrackingOrders(): List<TrackableOrder> {
        // Each entry is mapped on its own with toTrackableOrder, so order and count follow the
        // response exactly.
        return when (val r = dataSource.getTrackableOrders()) {
            is Result.Success -> (r.data ?: throw EmptyBodyException()).data.map { it.toTrackableOrder() }
            is Result.Error -> throw r.exception
        }
    }

    /**
     * One order's delivery log. A Success without a body throws, because a DeliveryLog can't be
     * built from null.
     */
    override suspend fun getDeliveryLog(orderId: Int): DeliveryLog {
        return when (val r = dataSource.getDeliveryLog(orderId)) {
            is Result.Success -> (r.data ?: throw EmptyBodyException()).toDeliveryLog()
            is Result.Error -> throw r.exception
        }
    }

    /**
     * page and pageSize are passed through unchanged, including null.
     */
    override suspend fun getMyOrders(
        page: Int?,
        pageSize: Int?
    ): List<MyOrder> {
        // Like the tracking list, the orders are read from the body's data field and each one is
        // mapped with toMyOrder.
        return when (val r = dataSource.getOrders(page, pageSize)) {
            is Result.Success -> (r.data ?: throw EmptyBodyException()).data.map { it.toMyOrder() }
            is Result.Error -> throw r.exception
        }
    }

    /**
     * Fetches a single order by id and converts it with toOrder, the same mapper placeOrder uses
     * for its order half.
     */
    override suspend fun getOrder(orderId: Int): Order {
        return when (val r = dataSource.getOrder(orderId)) {
            is Result.Success -> (r.data ?: throw EmptyBodyException()).toOrder()
            is Result.Error -> throw r.exception
        }
    }

    /**
     * Returns the raw body like the other Void? calls. A null result on Success is normal and is
     * not an error.
     */
    override suspend fun abandonOrder(
        orderId: Int
    ): Void? {
        return when (
            val r = dataSource.abandonOrder(orderId)
        ) {
            is Result.Success -> r.data
            is Result.Error -> throw r.exception
        }
    }

    // Nested option groups are sent one level deep; their options carry no further groups.
    private fun toOptionGroupDtos(
        groups: List<CheckoutProductOptionGroup>?
    ): List<CheckoutProductOptionGroupsDto> = groups.orEmpty().map { group ->
        CheckoutProductOptionGroupsDto(
            id = group.id,
            options = group.options.map { option ->
                CheckoutProductOptionDto(
                    id = option.id,
                    quantity = option.quantity,
                    nestedOptionGroups = emptyList()
                )
            }
        )
    }

    /**
     * lat and lng stay Strings here and are passed through without parsing. Any of addressId, lat
     * and lng may be null.
     */
    override suspend fun reorder(
        orderId: Int,
        addressId: Int?,
        lat: String?,
        lng: String?
    ): ReorderModel {
        // The data source takes addressId last, after lat and lng, unlike this
        // method's own parameter order. Swapping the two String arguments would still compile.
        return when (
            val r = dataSource.reorder(orderId, lat, lng, addressId)
        ) {
            is Result.Success -> (r.data ?: throw EmptyBodyException()).toReorderModel()
            is Result.Error -> throw r.exception
        }
    }

    /**
     * The string reasonId is wrapped in CancelOrderDto as the request body, and the order id
     * travels as a separate argument.
     */
    override suspend fun cancelOrder(
        orderId: Int,
        reasonId: String
    ): Void? {
        // A Success with no body returns null, as with the other calls that return Void?.
        val dto = CancelOrderDto(reasonId)
        return when (
            val r = dataSource.cancelOrder(orderId, dto)
        ) {
            is Result.Success -> r.data
            is Result.Error -> throw r.exception
        }
    }

}
