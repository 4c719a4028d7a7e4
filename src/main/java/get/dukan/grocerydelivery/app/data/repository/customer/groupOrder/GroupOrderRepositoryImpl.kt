/*
 * Implements the group-order repository by turning domain requests into request DTOs, calling the
 * matching GroupOrderDataSource method, and unwrapping the Result it returns. Every override is a
 * suspend function with the same shape. A Success with a body is converted to a domain model by
 * the DTO's own to... converter, and an Error rethrows its exception. Calls that return a value
 * throw EmptyBodyException when the body is null, while Unit calls ignore the body. The class
 * keeps no state besides the data source. The host and participant checkouts share the same
 * product mapping, and toOptionGroupDtos handles the level of option groups below each option.
 */
package get.dukan.grocerydelivery.app.data.repository.customer.groupOrder

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.groupOrder.GroupOrderDataSource
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderCheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderCreateRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderHostCheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderParticipantCheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderUpdateParticipantStatusRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.JoinGroupOrderRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.PlaceGroupOrderRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CheckoutProductDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CheckoutProductOptionDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CheckoutProductOptionGroupsDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CreditCardSelectedDto
import get.dukan.grocerydelivery.app.data.dto.payment.PaymentRequestDto
import get.dukan.grocerydelivery.app.domain.model.customer.order.PlaceOrderResponse
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutProductOptionGroup
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutResponse
import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.GroupOrderCheckoutRequest
import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.GroupOrderCreateRequest
import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.GroupOrderHostCheckoutRequest
import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.GroupOrderParticipantCheckoutRequest
import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.GroupOrderUpdateParticipantStatusRequest
import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.PlaceGroupOrderRequest
import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderParticipantCheckoutResponse
import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderParticipantsCartResponse
import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderResponse
import get.dukan.grocerydelivery.app.domain.repository.customer.groupOrder.GroupOrderRepository

/**
 * Callers of any override get either a domain value or a thrown exception, never a Result, so
 * error handling belongs to the layer above.
 */
class GroupOrderRepositoryImpl(
    val dataSource: GroupOrderDataSource
) : GroupOrderRepository {

    override suspend fun placeGroupOrder(
        groupOrderId: Int,
        request: PlaceGroupOrderRequest
    ): PlaceOrderResponse {
        // Arguments are passed by position, so their order must match the
        // PlaceGroupOrderRequestDto constructor. Swapping two fields of the same type would still
        // compile. The payment and card DTOs are built even when request.payment or
        // request.creditCardSelected is null, and in that case every field passed into them is
        // null.
        val body = PlaceGroupOrderRequestDto(
            request.addressId,
            request.paymentMethodId,
            request.promotionId,
            request.pickupTime,
            request.additionalInfo,
            PaymentRequestDto(
                request.payment?.sessionId,
                request.payment?.cardToken,
                request.payment?.cardBin,
                request.payment?.bypass3ds
            ),
            request.cashbacks,
            CreditCardSelectedDto(
                request.creditCardSelected?.cardToken,
                request.creditCardSelected?.lastFourDigits,
                request.creditCardSelected?.brand,
                request.creditCardSelected?.bin,
                request.creditCardSelected?.is3dsVerified
            )
        )
        // The group order id is passed next to the body rather than inside it.
        val response = dataSource.placeGroupOrder(groupOrderId, body)
        return when (response) {
            is Result.Success -> {
                // A successful call with no body is turned into a failure, because
                // PlaceOrderResponse needs both the order and the payment from it.
                val responseDto = response.data ?: throw EmptyBodyException()
                // order and payment are converted with direct calls, not with ?., so the response
                // DTO has to supply both.
                PlaceOrderResponse(responseDto.order.toOrder(), responseDto.payment.toPayment())
            }
            is Result.Error -> throw response.exception
        }
    }

    /**
     * Any Success completes normally, with or without a body, and only an Error is rethrown.
     */
    override suspend fun removeParticipant(groupOrderId: Int, participantId: Int) {
        // A Unit call only needs to detect the error.
        return when (val response = dataSource.removeParticipant(groupOrderId, participantId)) {
            is Result.Success -> Unit
            is Result.Error -> throw response.exception
        }
    }

    // Only an order that has a host counts as active.
    override suspend fun getActiveGroupOrder(): GroupOrderResponse? {
        // A missing body and a missing host are treated differently: a null body throws
        // EmptyBodyException, while a body whose host is null returns null to the caller.
        return when (val response = dataSource.getActiveGroupOrder()) {
            is Result.Success -> {
                val responseDto = response.data ?: throw EmptyBodyException()
                // For example, a body with host = null skips the let block and the function
                // returns null. A body with a host maps the whole DTO, and the host value itself
                // is not used here.
                responseDto.host?.let {
                    responseDto.toGroupOrderResponse()
                }
            }
            is Result.Error -> throw response.exception
        }
    }

    /**
     * Unlike getActiveGroupOrder, no host check is made, so any non-null body is mapped and
     * returned.
     */
    override suspend fun getGroupOrderById(groupOrderId: Int): GroupOrderResponse {
        return when (val response = dataSource.getGroupOrder(groupOrderId)) {
            is Result.Success -> response.data?.toGroupOrderResponse()
                ?: throw EmptyBodyException()
            is Result.Error -> throw response.exception
        }
    }

    override suspend fun createGroupOrder(request: GroupOrderCreateRequest): GroupOrderResponse {
        // Store id, host delivery address id and name are passed by position in that order.
        val requestDto = GroupOrderCreateRequestDto(
            request.storeId,
            request.hostDeliveryAddressId,
            request.name
        )
        // The created order comes back in the response body and is mapped the same way as a
        // fetched one.
        return when (val response = dataSource.createGroupOrder(requestDto)) {
            is Result.Success -> response.data?.toGroupOrderResponse() ?: throw EmptyBodyException()
            is Result.Error -> throw response.exception
        }
    }

    override suspend fun updateParticipantStatus(
        groupOrderId: Int,
        request: GroupOrderUpdateParticipantStatusRequest
    ) {
        // Only request.status goes into the body, and the group order id is passed separately. Any
        // body in the reply is ignored.
        val requestDto = GroupOrderUpdateParticipantStatusRequestDto(request.status)
        return when (val response = dataSource.updateParticipantStatus(groupOrderId, requestDto)) {
            is Result.Success -> Unit
            is Result.Error -> throw response.exception
        }
    }

    override suspend fun leaveGroupOrder(groupOrderId: Int) {
        // Returns nothing on success, so callers that need the updated order must fetch it again.
        return when(val response = dataSource.leaveGroupOrder(groupOrderId)) {
            is Result.Success -> Unit
            is Result.Error -> throw response.exception
        }
    }

    /**
     * Pairs with unlockGroupOrder, and both only report failure through the thrown exception.
     */
    override suspend fun lockGroupOrder(groupOrderId: Int) {
        return when (val response = dataSource.lockGroupOrder(groupOrderId)) {
            is Result.Success -> Unit
            is Result.Error -> throw response.exception
        }
    }

    override suspend fun joinGroupOrder(groupOrderId: Int, nickname: String): GroupOrderResponse {
        // The nickname is the whole request body. A successful join returns the group order as it
        // stands after the join.
        val requestDto = JoinGroupOrderRequestDto(nickname)
        return when (val response = dataSource.joinGroupOrder(groupOrderId, requestDto)) {
            is Result.Success -> response.data?.toGroupOrderResponse() ?: throw EmptyBodyException()
            is Result.Error -> throw response.exception
        }
    }

    override suspend fun deleteGroupOrder(groupOrderId: Int) {
        // Like the other Unit calls, a Success with any body counts as done.
        return when (val response = dataSource.deleteGroupOrder(groupOrderId)) {
            is Result.Success -> Unit
            is Result.Error -> throw response.exception
        }
    }

    override suspend fun getGroupOrderCart(groupOrderId: Int): GroupOrderParticipantsCartResponse {
        // The response covers the carts of the group order's participants and is mapped into a
        // single response object.
        return when (val response = dataSource.getParticipantsCart(groupOrderId)) {
            is Result.Success -> response.data?.toGroupOrderParticipantsCartResponse() ?: throw EmptyBodyException()
            is Result.Error -> throw response.exception
        }
    }

    /**
     * Sends the address, promotion, cashbacks and card selection. Unlike placeGroupOrder, it sends
     * no payment method, pickup time or payment session, and it returns a CheckoutResponse rather
     * than a placed order. The card DTO is built with all-null fields when creditCardSelected is
     * null.
     */
    override suspend fun groupOrderCheckout(groupOrderId: Int, request: GroupOrderCheckoutRequest): CheckoutResponse {
        // The second constructor parameter is left at its default.
        val requestDto = GroupOrderCheckoutRequestDto(
            addressId = request.addressId,
            promotionId = request.promotionId,
            cashbacks = request.cashbacks,
            creditCardSelected = CreditCardSelectedDto(
                request.creditCardSelected?.cardToken,
                request.creditCardSelected?.lastFourDigits,
                request.creditCardSelected?.brand,
                request.creditCardSelected?.bin,
                request.creditCardSelected?.is3dsVerified
            )
        )
        return when (val response = dataSource.checkoutGroupOrder(groupOrderId, requestDto)) {
            is Result.Success -> response.data?.toCheckoutResponse() ?: throw EmptyBodyException()
            is Result.Error -> throw response.exception
        }
    }

    override suspend fun unlockGroupOrder(groupOrderId: Int) {
        return when(val response = dataSource.unlockGroupOrder(groupOrderId)) {
            is Result.Success -> Unit
            is Result.Error -> throw response.exception
        }
    }

    /**
     * Each product becomes a CheckoutProductDto whose option groups are mapped over two levels.
     * The product's own groups are mapped inline, and each option's nested groups go through
     * toOptionGroupDtos. For example, a product with one group whose single option has one nested
     * group of two options maps to one group DTO. Its option DTO holds one nested group DTO, and
     * each of that group's two options has nestedOptionGroups = [].
     */
    override suspend fun groupOrderHostCheckout(groupOrderId: Int, request: GroupOrderHostCheckoutRequest): CheckoutResponse {
        val productAsDto = request.products.map { product ->
            CheckoutProductDto(
                productId = product.id,
                variantId = product.variantId,
                menuId = product.menuId,
                quantity = product.quantity,
                specialRequest = product.specialRequest,
                optionGroups = product.optionGroups.map { optionGroup ->
                    CheckoutProductOptionGroupsDto(
                        id = optionGroup.id,
                        options = optionGroup.options.map { option ->
                            CheckoutProductOptionDto(
                                id = option.id,
                                quantity = option.quantity,
                                nestedOptionGroups = toOptionGroupDtos(option.nestedOptionGroups)
                            )
                        }
                    )
                }
            )
        }

        // Only the mapped products and the promotion id are sent. The host checkout body carries
        // no address or card.
        val dto = GroupOrderHostCheckoutRequestDto(productAsDto, request.promotionId)
        return when(val response = dataSource.hostCheckoutGroupOrder(groupOrderId, dto)) {
            is Result.Success -> response.data?.toCheckoutResponse() ?: throw EmptyBodyException()
            is Result.Error -> throw response.exception
        }
    }

    override suspend fun groupOrderParticipantCheckout(
        groupOrderId: Int,
        request: GroupOrderParticipantCheckoutRequest
    ): GroupOrderParticipantCheckoutResponse {
        // This mapping is the same as in groupOrderHostCheckout. A change to the product, option
        // group or option fields in one should be made in the other as well, so both send the same
        // product shape.
        val productAsDto = request.products.map { product ->
            CheckoutProductDto(
                productId = product.id,
                variantId = product.variantId,
                menuId = product.menuId,
                quantity = product.quantity,
                specialRequest = product.specialRequest,
                optionGroups = product.optionGroups.map { optionGroup ->
                    CheckoutProductOptionGroupsDto(
                        id = optionGroup.id,
                        options = optionGroup.options.map { option ->
                            CheckoutProductOptionDto(
                                id = option.id,
                                quantity = option.quantity,
                                nestedOptionGroups = toOptionGroupDtos(option.nestedOptionGroups)
                            )
                        }
                    )
                }
            )
        }
        // The participant body carries products only, with no promotion id.
        val dto = GroupOrderParticipantCheckoutRequestDto(productAsDto)
        // The result is mapped to a participant-specific checkout response, not the
        // CheckoutResponse that the host and group checkouts return.
        return when(val response = dataSource.participantCheckoutGroupOrder(groupOrderId, dto)) {
            is Result.Success -> response.data?.toGroupOrderParticipantCheckoutResponse() ?: throw EmptyBodyException()
            is Result.Error -> throw response.exception
        }
    }

    // Maps nested option groups one level deep; their options carry no further groups.
    private fun toOptionGroupDtos(
        groups: List<CheckoutProductOptionGroup>?
    ): List<CheckoutProductOptionGroupsDto> =
        groups?.map { optionGroup ->
            CheckoutProductOptionGroupsDto(
                id = optionGroup.id,
                options = optionGroup.options.map { option ->
                    CheckoutProductOptionDto(
                        id = option.id,
                        quantity = option.quantity,
                        nestedOptionGroups = emptyList()
                    )
                }
            )
        } ?: emptyList()
}
