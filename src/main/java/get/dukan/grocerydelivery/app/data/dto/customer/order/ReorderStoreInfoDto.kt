/*
 * Core store details for a reorder, parsed by Gson, with the delivery mode and timezone kept as
 * plain strings.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName

data class ReorderStoreInfoDto(
    @SerializedName("id") val id: String,
    @SerializedName("vendor_id") val vendorId: String,
    @SerializedName("name") val name: String,
    @SerializedName("analytics_name") val analyticsName: String?,
    @SerializedName("order_min_amount") val orderMinAmount: Double?,
    @SerializedName("delivery_mode") val deliveryMode: String,
    @SerializedName("timezone") val timezone: String,
)
