/*
 * Parses an external app entry (url, name and config string) with Gson and maps it field for field
 * into the domain ExternalAppConfiguration.
 */
package get.dukan.grocerydelivery.app.data.dto.integrations

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.integrations.ExternalAppConfiguration

data class ExternalAppResponseDto(
    @SerializedName("url") val url: String,
    @SerializedName("name") val name: String,
    @SerializedName("config") val config: String
) {
    /**
     * Copies all three values unchanged, so config stays a raw string.
     */
    fun toExternalAppConfiguration(): ExternalAppConfiguration {
        return ExternalAppConfiguration(
            url = url,
            name = name,
            config = config
        )
    }
}
