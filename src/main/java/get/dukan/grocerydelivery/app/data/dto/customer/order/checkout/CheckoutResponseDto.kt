/*
 * Gson fills CheckoutResponseDto and its nested DTOs from the checkout JSON, keyed by the
 * SerializedName values. toCheckoutResponse then flattens them into one domain CheckoutResponse,
 * passing store scheduling flags, price totals and converted child objects side by side. Each
 * nested DTO converts itself through its own mapper. Nullable lists and objects stay null, while
 * missing store values get defaults.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedCheckoutDto
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutResponse

data class CheckoutResponseDto(
    @SerializedName("store")                    val store: CheckoutStoreDto,
    @SerializedName("price_details")            val priceDetails: PriceDetailsDto,
    @SerializedName("price_items")              val items: List<ItemLineDto>,
    @SerializedName("payment_methods")          val paymentMethods: List<CheckoutPaymentMethodsDto>? = null,
    @SerializedName("errors")                   val errors: CheckoutErrorDto? = null,
    @SerializedName("has_reached_min_order_amount") val hasReachedMinOrderAmount: Boolean,
    @SerializedName("cari_prize_campaigns")     val prizeCampaigns: List<CheckoutPrizeCampaignDto>?,
    @SerializedName("wallet")                   val wallet: CheckoutWalletDto?,
    @SerializedName("cari_unlimited")           val unlimited: UnlimitedCheckoutDto,
    @SerializedName("payment")                  val payment: CheckoutPaymentDto,
    @SerializedName("customer_cashbacks")       val cashbacks: List<String>?,
    @SerializedName("promotion")                val binSegmentPromotion: CheckoutPromotionDto?
) {
    /**
     * Missing schedule bounds fall back to 60 and 30 * 24 * 60 = 43200, and missing delivery time
     * or timezone become empty strings. Only the first prize campaign survives: a null or empty
     * list gives null, while [a, b] gives a's conversion.
     */
    fun toCheckoutResponse(): CheckoutResponse {
        // Arguments are positional, so their order must match CheckoutResponse's constructor.
        // Moving one here or there can silently swap same-typed values, such as the Boolean store
        // flags.
        return CheckoutResponse(
            store.isOpen,
            store.allowScheduledOrders,
            store.allowInstantOrders,
            store.minScheduleInterval ?: 60,
            store.maxScheduleInterval ?: (30 * 24 * 60),
            store.orderDeliveryTime ?: "",
            items.map { it.toItemLine() },
            paymentMethods?.map { it.toCheckoutPaymentMethods() },
            errors?.toCheckoutError(),
            hasReachedMinOrderAmount,
            priceDetails.totalPay,
            priceDetails.itemsTotal,
            priceDetails.customerToPay,
            prizeCampaigns
                ?.takeIf { it.isNotEmpty() }
                ?.let { it[0].toCheckoutPrizeCampaign() },
            wallet?.toCheckoutWallet(),
            unlimited.toUnlimitedCheckout(),
            payment.toCheckoutPaymentResponse(),
            cashbacks,
            binSegmentPromotion?.toCheckoutBinSegmentPromotion(),
            store.timezone ?: ""
        )
    }
}
