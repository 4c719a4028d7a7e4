/*
 * Carries an order's optional action name and display flags from JSON. Every field is nullable,
 * and MyOrderDto.toMyOrder turns any missing flag into false.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

data class MyOrderActionsDto(
    @SerializedName("action")
    val action: String?,
    @SerializedName("can_reorder")
    val canReorder: Boolean?,
    @SerializedName("can_show_preorder_only")
    val canShowPreorderOnly: Boolean?,
    @SerializedName("can_show_status")
    val canShowStatus: Boolean?,
    @SerializedName("can_show_store")
    val canShowStore: Boolean?,
)
