/*
 * Summarises one customer order, with store details, status, payable amount and display flags;
 * Parcelize lets it pass between Android components.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

import android.os.Parcelable

import com.dallevik.core.util.order.OrderStatus

import kotlinx.parcelize.Parcelize

/**
 * Store name and image, amount, item count, date and action may be null.
 */
@Parcelize
data class MyOrder(
    val id: Int,
    val storeId: Int,
    val storeName: String?,
    val storeImage: String?,
    val status: OrderStatus,
    val statusName: String,
    val amountPayable: Double?,
    val countryIsoCode: String,
    val numberOfItems: String?,
    val dateDescription: String?,
    val action: String?,
    val canReorder: Boolean,
    val canShowPreorderOnly: Boolean,
    val canShowStatus: Boolean,
    val canShowStore: Boolean
) : Parcelable
