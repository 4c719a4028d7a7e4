/*
 * Holds the display data for one compensation entry: header and body text, a status with its
 * description and color, and a date string.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import com.dallevik.core.enum_.orderHelp.OrderHelpCompensationStatus
import com.dallevik.core.enum_.orderHelp.OrderHelpCompensationStatusColor

class Compensation(
    val header: String,
    val body: String,
    val status: OrderHelpCompensationStatus,
    val statusDescription: String,
    val statusColor: OrderHelpCompensationStatusColor,
    val date: String
)
