/*
 * Holds the store block of the checkout payload as Gson parses it. CheckoutResponseDto reads these
 * fields and supplies defaults for the nullable ones.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

/**
 * Nullable fields may be absent from the JSON. Downstream they become 60, 43200 or empty strings.
 */
data class CheckoutStoreDto(
    @SerializedName("is_open")                  val isOpen: Boolean,
    @SerializedName("allow_scheduled_orders")   val allowScheduledOrders: Boolean,
    @SerializedName("allow_instant_orders")     val allowInstantOrders: Boolean,
    @SerializedName("min_schedule_interval")    val minScheduleInterval: Int?,
    @SerializedName("max_schedule_interval")    val maxScheduleInterval: Int?,
    @SerializedName("order_delivery_time")      val orderDeliveryTime: String?,
    @SerializedName("timezone")      val timezone: String?
)
