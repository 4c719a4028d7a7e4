/*
 * Maps one order from JSON into the domain MyOrder by flattening the nested store, info, payment
 * and actions objects into one model. Most fields are copied as they are, but status, status name
 * and the action flags get defaults.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.dallevik.core.util.order.OrderStatus
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.MyOrder

data class MyOrderDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("store")
    val store: MyOrderStoreDto,
    @SerializedName("info")
    val info: MyOrderInfoDto,
    @SerializedName("payment")
    val payment: MyOrderPaymentDto,
    @SerializedName("actions")
    val actions: MyOrderActionsDto?,
       ) {
    /**
     * The status is the first OrderStatus whose code equals info.status. For example, if no entry
     * has code 42, the status becomes FAILED. A null status name becomes an empty string. A null
     * actions object leaves action null and sets all four flags to false.
     */
    fun toMyOrder(): MyOrder {
        return MyOrder(
            id = this.id,
            storeId = this.store.id,
            storeName = this.store.name,
            storeImage = this.store.image,
            status = OrderStatus.values().firstOrNull { it.code == info.status } ?: OrderStatus.FAILED,
            statusName = info.statusName ?: "",
            amountPayable = this.payment.totalPay,
            countryIsoCode = this.store.country.isoTwoCode,
            numberOfItems = this.info.numberOfItems,
            dateDescription = this.info.dateDescription,
            action = this.actions?.action,
            canReorder = this.actions?.canReorder ?: false,
            canShowPreorderOnly = this.actions?.canShowPreorderOnly ?: false,
            canShowStatus = this.actions?.canShowStatus ?: false,
            canShowStore = this.actions?.canShowStore ?: false,
        )
    }
}
