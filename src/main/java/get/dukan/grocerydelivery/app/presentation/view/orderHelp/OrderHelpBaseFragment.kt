/*
 * Sends analytics events for the order help flow through EventLogger: one for a tapped help button
 * and one for a request status. Both read the help slug, order code and order status from
 * OrderHelpMetaData, and neither logs anything when the slug is null.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp

import get.dukan.grocerydelivery.app.domain.model.orderHelp.ButtonInfo
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment

open class OrderHelpBaseFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun logButtonEvent(data: OrderHelpMetaData, actionInfo: ButtonInfo) {
            val id = data.orderHelpSlug
            val code = data.orderCode
            val orderStatus = data.orderStatus

            // The slug gates the event. The remaining fields come from the button's action value,
            // its text and, when the button carries content with a type, that type's code;
            // otherwise the option type is null.
            id?.let {
                val action = actionInfo.buttonAction.value
                val responseText = actionInfo.buttonText
                val value = actionInfo.orderHelpContent?.type?.code

                EventLogger.logOrderHelpRequest(
                    slug = it,
                    orderCode = code,
                    orderStatus = orderStatus,
                    buttonAction = action,
                    buttonText = responseText,
                    optionType = value
                )
            }
        }

        fun logStatusEvent(data: OrderHelpMetaData, status: String?) {
            val id = data.orderHelpSlug
            val code = data.orderCode
            val orderStatus = data.orderStatus

            id?.let {
                EventLogger.logOrderHelpStatus(
                    id = it, orderId = code, orderStatus = orderStatus, status = status
                )
            }
        }
    }
}
