/*
 * Holds parcelable order details carried through the help flow; slug and name default to empty
 * strings, the files list defaults to null, and all three can be reassigned.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHelpMetaData(
    val orderId: Int,
    val orderStatus: String,
    val orderCode: String,
    val orderFreshChatRestoreId: String?,
    var orderHelpSlug: String? = "",
    var orderHelpName: String? = "",
    var orderHelpFilesList: List<String>?  = null
) : Parcelable
