/*
 * Parcelable order snapshot for a help flow: ids, code, status, country and optional products.
 * Slug and name are vars, so holders can fill them in after construction. The slug starts at
 * UNKNOWN.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable
import com.dallevik.core.enum_.orderHelp.OrderHelpItemSlugs
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHelpInfo(
    val orderId: Int,
    val orderHelpUseCaseId: Int? = null,
    val orderCode: String,
    val orderFreshChatRestoreId: String?,
    var orderHelpSlug: OrderHelpItemSlugs = OrderHelpItemSlugs.UNKNOWN,
    val orderHelpProducts: List<OrderHelpProduct>?,
    var orderHelpName: String? = null,
    val orderStatusId: Int,
    val orderCountryIsoCode: String
) : Parcelable
