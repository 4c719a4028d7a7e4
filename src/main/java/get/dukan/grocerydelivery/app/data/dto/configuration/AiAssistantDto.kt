/*
 * Maps the nullable server payload for the AI assistant setting onto the domain model, turning a
 * missing flag into false.
 */
package get.dukan.grocerydelivery.app.data.dto.configuration

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.configuration.AiAssistant

internal data class AiAssistantDto(
    @SerializedName("enabled") val enable: Boolean?,
    @SerializedName("action") val action: String?
) {
    /**
     * A null or false "enabled" both give isEnabled = false; action passes through unchanged and
     * may stay null.
     */
    fun toAiAssistant() = AiAssistant(
        isEnabled = enable == true,
        action = action
    )
}
