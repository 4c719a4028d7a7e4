/*
 * Gson-bound single delayed order option, mapped to DelayedOrderOption with its icon and action
 * strings resolved through ResourceIcon and ActionDestination.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.dallevik.core.enum_.ActionDestination
import com.dallevik.core.enum_.ResourceIcon
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.orderHelp.DelayedOrderOption

class DelayedOrderOptionDto(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("header")
    val header: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("order_help_content")
    val orderHelpContent: OrderHelpContentDto?,
    @SerializedName("customer_support_request_type")
    val customerSupportRequestType: String?
) {
    /**
     * Nested help content is converted only when present. The request type stays a nullable raw
     * string, so an option may carry neither of the two.
     */
    fun toDelayedOrderOption() = DelayedOrderOption(ResourceIcon.fromValue(icon), header, body, ActionDestination.fromValue(action), orderHelpContent?.toOrderHelpContent(), customerSupportRequestType)
}
