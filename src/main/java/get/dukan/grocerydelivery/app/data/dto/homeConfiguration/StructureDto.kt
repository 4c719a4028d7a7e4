/*
 * Holds the main list of component details read from JSON and converts it into a domain Structure.
 */
package get.dukan.grocerydelivery.app.data.dto.homeConfiguration

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.data.dto.core.ComponentDetailsDto
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.Structure

data class StructureDto(
    @SerializedName("main")
    val main: List<ComponentDetailsDto>
) {
    /**
     * Entries are converted in order; an empty list yields an empty main.
     */
    fun toStructure(): Structure =
        Structure(
            main = main.map { it.toComponentDetails() }
        )
}
