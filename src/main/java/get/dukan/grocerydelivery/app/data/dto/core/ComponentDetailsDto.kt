/*
 * Maps a JSON object with a required component key and optional title and description into the
 * domain ComponentDetails.
 */
package get.dukan.grocerydelivery.app.data.dto.core

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.core.ComponentDetails

data class ComponentDetailsDto(
    @SerializedName("component") val component: String,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?
) {
    /**
     * Copies the fields unchanged, so a null title or description stays null in the domain model.
     */
    fun toComponentDetails() = ComponentDetails(component, title, description)
}
