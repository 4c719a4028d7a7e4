/*
 * Reads an x/y pair from JSON and converts it into domain Indexes.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.lego.Indexes

data class IndexesDto(
    @SerializedName("x")
    val x: Int?,

    @SerializedName("y")
    val y: Int?
) {
    /**
     * Missing values become 0, so {"x":3} gives Indexes(x = 3, y = 0).
     */
    fun toIndexes(): Indexes {
        return Indexes(
            x = x ?: 0,
            y = y ?: 0
        )
    }
}
