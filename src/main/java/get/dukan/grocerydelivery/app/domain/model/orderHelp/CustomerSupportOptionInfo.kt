/*
 * Describes one support option and its action; @Parcelize generates the parcel code that the
 * hand-written content models call per option.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable
import com.dallevik.core.enum_.ActionDestination
import kotlinx.parcelize.Parcelize

@Parcelize
class CustomerSupportOptionInfo(
    val header: String,
    val body: String?,
    val action: ActionDestination,
    val orderHelpContent: OrderHelpContent?,
) : Parcelable
