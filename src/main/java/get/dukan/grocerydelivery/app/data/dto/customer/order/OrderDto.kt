/*
 * Converts a Gson-parsed order payload into the domain Order by handing each nested DTO to its own
 * mapper. The driver, products, participants, chat data and actions sections stay null when they
 * are absent. The store, info, address, payment, price-line and unlimited sections are mapped
 * every time.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.ItemLineDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.freshChat.OrderFreshChatDto
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order

data class OrderDto(
    @SerializedName("id") val id: Int,
    @SerializedName("store") val store: OrderStoreDto,
    @SerializedName("info") val info: OrderInfoDto,
    @SerializedName("driver") val deliveryPerson: OrderDeliveryPersonDto?,
    @SerializedName("delivery_address") val deliveryAddress: OrderDeliveryAddressDto,
    @SerializedName("payment") val payment: OrderPaymentDto,
    @SerializedName("products") val products: List<OrderProductDto>?,
    @SerializedName("participants") val participants: List<GroupOrderDetailsParticipantResponseDto>?,
    @SerializedName("price_items") val priceItems: List<ItemLineDto>,
    @SerializedName("fresh_chat_data") val freshChatData: OrderFreshChatDto?,
    @SerializedName("cari_unlimited") val unlimited: OrderUnlimitedDto,
    @SerializedName("actions") val orderActions: OrderActionsDto?
) {
    /**
     * The three delivery-mode values are read straight from the raw info DTO, not from the mapped
     * OrderInfo, so Order also carries them at the top level. Products and participants keep null
     * separate from an empty list.
     */
    fun toOrder(): Order =
        Order(
            id = id,
            store = store.toOrderStore(),
            info = info.toOrderInfo(),
            deliveryPerson = deliveryPerson?.toOrderDeliveryPerson(),
            deliveryAddress = deliveryAddress.toOrderDeliveryAddress(),
            payment = payment.toOrderPayment(),
            products = products?.map { it.toOrderProduct() },
            participants = participants?.map { it.toGroupOrderDetailsParticipant() },
            itemLines = priceItems.map { it.toItemLine() },
            freshChatData = freshChatData?.toOrderFreshChat(),
            orderUnlimited = unlimited.toOrderUnlimited(),
            deliveryMode = info.deliveryMode,
            deliveryModeDescription = info.deliveryModeDescription,
            deliveryModeDescriptionDetailed = info.deliveryModeDescriptionDetailed,
            actionOrder = orderActions?.toOrderActions()
        )
}
