/*
 * Maps the AI assistant settings from JSON, where every field may be absent, into the domain model
 * with non-null values.
 */
package get.dukan.grocerydelivery.app.data.dto.configuration

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.configuration.AiAssistantConfigurations

data class AiAssistantConfigurationsDto(

    @SerializedName("enabled")
    val enable: Boolean?,

    @SerializedName("action")
    val action: String?,

    @SerializedName("hint")
    val hint: String?,

    ) {
    /**
     * Missing values become false and empty strings.
     */
    fun toAiAssistantConfigurations() = AiAssistantConfigurations(
        enable ?: false,
        action ?: "" ,
        hint ?: ""
    )
}
