/*
 * Groups one recent order's store, info and timeline DTOs and maps each through its own converter
 * into a domain AccountOrder.
 */
package get.dukan.grocerydelivery.app.data.dto.account

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.account.AccountOrder

/**
 * This is a plain class rather than a data class, so instances compare by identity.
 */
class AccountOrderDto(
    @SerializedName("store") val store: AccountOrderStoreDto,
    @SerializedName("info") val info: AccountOrderInfoDto,
    @SerializedName("timeline") val timeline: TimelineDto
) {
    fun toAccountOrder(): AccountOrder = AccountOrder(
        info = info.toAccountOrderInfo(),
        store = store.toAccountOrderStore(),
        timeline = timeline.toTimeline()
    )
}
