/*
 * Gson-bound transfer object for one support option, turned into the domain model by parsing the
 * action string into an ActionDestination and converting any nested help content.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.dallevik.core.enum_.ActionDestination
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportOptionInfo

class CustomerSupportOptionInfoDto(
    @SerializedName("header")
    val header: String,
    @SerializedName("body")
    val body: String?,
    @SerializedName("action")
    val action: String,
    @SerializedName("order_help_content")
    val orderHelpContent: OrderHelpContentDto?
) {
    /**
     * A null help content stays null in the domain model instead of being replaced by a default.
     */
    fun toCustomerSupportOptionInfo() = CustomerSupportOptionInfo(header, body, ActionDestination.fromValue(action), orderHelpContent?.toOrderHelpContent())
}
