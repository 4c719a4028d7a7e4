/*
 * Holds an order summary read from JSON and copies it unchanged into the domain OrderInfo; the
 * items key fills numberOfItems.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderInfo

class OrderInfoDto(
    @SerializedName("order_code") val orderCode:String,
    @SerializedName("items") val numberOfItems:String,
    @SerializedName("total_cost") val totalCost:String,
    @SerializedName("eta_title") val etaTitle:String?,
    @SerializedName("eta") val eta:String?
) {
    /**
     * etaTitle and eta stay nullable and pass through as they are; cost and item count are not
     * parsed here.
     */
    fun toOrderInfo():OrderInfo{
        return OrderInfo(orderCode, numberOfItems, totalCost, etaTitle, eta)
    }
}
