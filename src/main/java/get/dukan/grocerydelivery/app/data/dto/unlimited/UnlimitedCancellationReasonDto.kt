/*
 * Holds one cancellation reason parsed from JSON and converts it to the domain
 * UnlimitedCancellationReason, turning the string require_additional_info flag into a
 * ChoiceOption.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.dallevik.core.enum_.ChoiceOption
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedCancellationReason

data class UnlimitedCancellationReasonDto(
    @SerializedName("id") val id: Int,
    @SerializedName("reason") val reason: String,
    @SerializedName("require_additional_info") val requireAdditionalInfo: String
) {

    /**
     * Copies id and reason unchanged; only the additional-info flag goes through
     * ChoiceOption.fromValue.
     */
    fun toUnlimitedCancellationReason(): UnlimitedCancellationReason {
        return UnlimitedCancellationReason(
            id = id,
            reason = reason,
            requireAdditionalInfo = ChoiceOption.fromValue(requireAdditionalInfo)
        )
    }

}
