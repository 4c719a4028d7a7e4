/*
 * Converts one order response object into the domain Order by copying each nested response section
 * into its matching model class. Along the way, missing or unmatched values are replaced with
 * fixed defaults, so the model gets an enum constant or a non-null string where the response
 * allowed null or free text. The product mapping is written out twice: once for the order's own
 * products and once inside each group participant. Both copies build the same OrderProduct shape.
 * Some sections are handed to conversion calls such as toStoreCountry and toOrderActions on the
 * nested response parts.
 */
package get.dukan.grocerydelivery.app.data.mapper.customer.order

import com.dallevik.core.enum_.ChoiceOption
import com.dallevik.core.enum_.OrderBookingType
import com.dallevik.core.enum_.RatingStatus

import get.dukan.grocerydelivery.app.data.dto.customer.order.OrderDto
import get.dukan.grocerydelivery.app.domain.model.customer.order.GroupOrderDetailsParticipant
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderDeliveryAddress
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderDeliveryPerson
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderInfo
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderPayment
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderProduct
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderProductOption
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderProductVariant
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderStore
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.PriceItem

/**
 * Holds no state, so one instance can map any number of orders and be shared between callers.
 */
class OrderMapperImpl : OrderMapper {

    /**
     * Builds the whole Order in a single expression, with no early exit. A null preparationMode
     * becomes "default", a bookingType that matches no OrderBookingType value becomes INSTANT, and
     * null payment method texts become empty strings. Products and participants stay null when
     * absent. When present, they are mapped in order and copied into an ArrayList through
     * arrayListOf(*toTypedArray()). priceItems is always a list, built by appending one PriceItem
     * per entry. The three deliveryMode fields are read from dto.info but are placed on Order
     * itself.
     */
    override fun mapToModel(dto: OrderDto) =
        Order(
            id = dto.id,
            store = OrderStore(
                id = dto.store.id,
                name = dto.store.name,
                image = dto.store.image,
                averageRatings = dto.store.averageRatings,
                contactNumber = dto.store.contactNumber,
                lat = dto.store.lat,
                lng = dto.store.lng,
                address = dto.store.address,
                timeZone = dto.store.timeZone,
                preparationMode = dto.store.preparationMode ?: "default",
                country = dto.store.country.toStoreCountry()
            ),
            info = OrderInfo(
                code = dto.info.code,
                bookingType = OrderBookingType.values()
                    .find { it.value == dto.info.bookingType }
                    ?: OrderBookingType.INSTANT,
                newAt = dto.info.newAt,
                eta = dto.info.eta,
                etaTitle = dto.info.etaTitle,
                pickupTime = dto.info.pickupTime,
                statusId = dto.info.statusId,
                statusName = dto.info.statusName,
                statusDescription = dto.info.statusDescription,
                additionalInfo = dto.info.additionalInfo,
                cancelReason = dto.info.cancelReason,
                userRatingStatus = RatingStatus.values()
                    .find {
                        // A null userRatingStatus is swapped for an empty string before the
                        // lookup. Any status that matches no RatingStatus value falls back to
                        // NOT_RATED, so the model field is never null.
                        it.value == (dto.info.userRatingStatus ?: "")
                    } ?: RatingStatus.NOT_RATED,
                invoiceUrl = dto.info.invoiceUrl
            ),
            deliveryPerson = dto.deliveryPerson?.id?.let {
                // Reached only when both dto.deliveryPerson and its id are non-null; otherwise the
                // model's deliveryPerson is null. Inside the block the fields are read again from
                // dto.deliveryPerson with !!, not through the let argument, which holds only the
                // id.
                OrderDeliveryPerson(
                    id = dto.deliveryPerson!!.id!!,
                    name = dto.deliveryPerson!!.name,
                    image = dto.deliveryPerson!!.image,
                    contactNumber = dto.deliveryPerson!!.contactNumber,
                    rating = dto.deliveryPerson!!.rating
                )
            },
            deliveryAddress = OrderDeliveryAddress(
                address = dto.deliveryAddress.address,
                lat = dto.deliveryAddress.lat,
                lng = dto.deliveryAddress.lng,
                type = dto.deliveryAddress.type
            ),
            payment = OrderPayment(
                taxCost = dto.payment.taxCost,
                deliveryCost = dto.payment.deliveryCost,
                totalPay = dto.payment.totalPay,
                paymentMethodDescription = dto.payment.paymentMethodDescription.orEmpty(),
                paymentMethod = dto.payment.paymentMethod.orEmpty(),
                currencyIsoCode = dto.payment.currencyIsoCode
            ),
            products = dto.products?.map { productDto ->
                OrderProduct(
                    id = productDto.id,
                    name = productDto.name,
                    orderProductId = productDto.orderProductId,
                    quantity = productDto.quantity,
                    unitPrice = productDto.unitPrice,
                    categoryId = productDto.categoryId,
                    specialRequest = productDto.specialRequest,
                    image = productDto.image,
                    variant = OrderProductVariant(
                        id = productDto.variant.id,
                        name = productDto.variant.name,
                        orderProductId = productDto.orderProductId,
                        options = ArrayList<OrderProductOption>().apply {
                            // Options are appended in the order the response lists them. The
                            // variant's orderProductId is copied from the product, not from the
                            // variant. For example, a product whose variant carries two options
                            // gets an options list of size two, in the same order.
                            productDto.variant.options.forEach {
                                add(
                                    OrderProductOption(
                                        id = it.id,
                                        name = it.name,
                                        quantity = it.quantity,
                                        unitPrice = it.unitPrice
                                    )
                                )
                            }
                        }
                    )
                )
            }?.let { arrayListOf(*it.toTypedArray()) },
            groupDetailsParticipants = dto.participants?.map { participantDto ->
                GroupOrderDetailsParticipant(
                    id = participantDto.id,
                    nickname = participantDto.nickname,
                    isHost = ChoiceOption.fromBoolean(participantDto.isHost),
                    productsTotal = participantDto.productsTotal,
                    productsTotalQuantity = participantDto.productsTotalQuantity,
                    products = participantDto.products?.map { productDto ->
                        OrderProduct(
                            id = productDto.id,
                            name = productDto.name,
                            orderProductId = productDto.orderProductId,
                            quantity = productDto.quantity,
                            unitPrice = productDto.unitPrice,
                            categoryId = productDto.categoryId,
                            specialRequest = productDto.specialRequest,
                            image = productDto.image,
                            variant = OrderProductVariant(
                                id = productDto.variant.id,
                                name = productDto.variant.name,
                                orderProductId = productDto.orderProductId,
                                options = ArrayList<OrderProductOption>().apply {
                                    // Repeats the order-level product mapping above for each
                                    // participant's own product list, so any change to one copy
                                    // has to be made here too for both shapes to stay alike. A
                                    // null participant product list stays null. isHost is turned
                                    // into a ChoiceOption through ChoiceOption.fromBoolean rather
                                    // than copied as is.
                                    productDto.variant.options.forEach {
                                        add(
                                            OrderProductOption(
                                                id = it.id,
                                                name = it.name,
                                                quantity = it.quantity,
                                                unitPrice = it.unitPrice
                                            )
                                        )
                                    }
                                }
                            )
                        )
                    }?.let { arrayListOf(*it.toTypedArray()) }
                )
            }?.let { arrayListOf(*it.toTypedArray()) },
            priceItems = ArrayList<PriceItem>().also { priceItems ->
                dto.priceItems.forEach { priceItemDto ->
                    priceItems.add(
                        PriceItem(
                            hasBorderTop = priceItemDto.hasBorderTop,
                            key = priceItemDto.key,
                            left = priceItemDto.left.toPriceItemLineSide(),
                            right = priceItemDto.right.toPriceItemLineSide()
                        )
                    )
                }
            },
            freshChat = dto.freshChatData?.toOrderFreshChat(),
            unlimited = dto.unlimited.toOrderUnlimited(),
            deliveryMode = dto.info.deliveryMode,
            deliveryModeDescription = dto.info.deliveryModeDescription,
            deliveryModeDescriptionDetailed = dto.info.deliveryModeDescriptionDetailed,
            actions = dto.orderActions?.toOrderActions()
        )
}
