/*
 * Gson-mapped compensation record with text, status, status color and date, turned into the domain
 * Compensation by toCompensation.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.dallevik.core.enum_.orderHelp.OrderHelpCompensationStatus
import com.dallevik.core.enum_.orderHelp.OrderHelpCompensationStatusColor
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.Compensation

class CompensationDto(
    @SerializedName("header")
    val header: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("status_description")
    val statusDescription: String,
    @SerializedName("status_color")
    val statusColor: String,
    @SerializedName("date")
    val date: String

) {
    /**
     * Status and statusColor are matched against each enum entry's value by a linear search. Any
     * string matching no entry, including one that differs only in case, becomes UNKNOWN or
     * DEFAULT instead of throwing. Header, body, statusDescription and date are copied unchanged.
     */
    fun toCompensation(): Compensation {
        return Compensation(
            header = header,
            body = body,
            status = OrderHelpCompensationStatus.values().find { it.value == status } ?: OrderHelpCompensationStatus.UNKNOWN,
            statusDescription = statusDescription,
            statusColor = OrderHelpCompensationStatusColor.values().find { it.value == statusColor } ?: OrderHelpCompensationStatusColor.DEFAULT,
            date = date
        )
    }

}
