/*
 * Describes one option offered for a delayed order, pairing display text and an icon with the
 * destination its action leads to.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable

import com.dallevik.core.enum_.ActionDestination
import com.dallevik.core.enum_.ResourceIcon

import kotlinx.parcelize.Parcelize

/**
 * The help content and the support request type may both be null.
 */
@Parcelize
class DelayedOrderOption(
    val icon: ResourceIcon,
    val header: String,
    val description: String,
    val action: ActionDestination,
    val orderHelpContent: OrderHelpContent?,
    val customerSupportRequestType: String?
) : Parcelable
