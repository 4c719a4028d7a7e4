/*
 * Bundles display data for one support request: text, a status enum with its description and color
 * enum, a date string and an icon, all required and immutable.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import com.dallevik.core.enum_.ResourceIcon
import com.dallevik.core.enum_.orderHelp.OrderHelpSupportRequestStatus
import com.dallevik.core.enum_.orderHelp.OrderHelpSupportRequestStatusColor

class CustomerSupportRequestModel(
    val header: String,
    val body: String,
    val status: OrderHelpSupportRequestStatus,
    val statusDescription: String,
    val statusColor: OrderHelpSupportRequestStatusColor,
    val date: String,
    val icon: ResourceIcon,
)
