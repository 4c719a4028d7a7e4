/*
 * Describes one help reason from the server, including whether the user must enter text and that
 * input's title and size, and maps it to ReasonInfo.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.ReasonInfo

class ReasonInfoDto(
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("is_reason_required") val isReasonRequired: Boolean,
    @SerializedName("input_title") val inputTitle: String?,
    @SerializedName("input_size") val inputSize: Int?
) {
    /**
     * inputTitle and inputSize stay null when the JSON leaves them out, so users of ReasonInfo
     * must handle that case.
     */
    fun toReasonInfo(): ReasonInfo {
        return ReasonInfo(
            name, type, isReasonRequired, inputTitle, inputSize
        )
    }
}
