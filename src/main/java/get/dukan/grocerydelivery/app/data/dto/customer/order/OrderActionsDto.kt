/*
 * Server-supplied flags that decide which order actions may be offered, mapped into a domain
 * OrderActions whose flags are all non-null.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderActions

/**
 * Only canShowDeliveryTimeline is declared non-nullable; every other flag may be absent from the
 * response.
 */
data class OrderActionsDto(
    @SerializedName("can_show_delivery_timeline")
    val canShowDeliveryTimeline: Boolean,
    @SerializedName("can_show_order_help")
    val canShowOrderHelp: Boolean?,
    @SerializedName("can_cancel_order")
    val canCancelOrder: Boolean?,
    @SerializedName("can_reorder")
    val canReorder: Boolean?,
    @SerializedName("can_view_store")
    val canViewStore: Boolean?,
    @SerializedName("can_show_store_unavailable_banner")
    val canShowStoreUnavailableBanner: Boolean?,
    @SerializedName("can_show_preorder_only")
    val canShowPreorderOnly: Boolean?
) {
    /**
     * Absent flags fall back to fixed defaults: canShowOrderHelp to true and every other optional
     * flag to false. For example, a response without can_cancel_order gives canCancelOrder =
     * false, while one without can_show_order_help still shows help.
     */
    fun toOrderActions(): OrderActions {
        return OrderActions(
            canShowDeliveryTimeline = canShowDeliveryTimeline,
            canShowOrderHelp = canShowOrderHelp ?: true,
            canCancelOrder = canCancelOrder ?: false,
            canReorder = canReorder ?: false,
            canViewStore = canViewStore ?: false,
            canShowStoreUnavailableBanner = canShowStoreUnavailableBanner ?: false,
            canShowPreorderOnly = canShowPreorderOnly ?: false
        )
    }
}
