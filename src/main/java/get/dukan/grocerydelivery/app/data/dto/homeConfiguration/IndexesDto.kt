/*
 * Turns nullable x/y indexes from JSON into a non-null Indexes, using 0 for each one that is
 * missing.
 */
package get.dukan.grocerydelivery.app.data.dto.homeConfiguration

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.Indexes

data class IndexesDto(
    @SerializedName("x") val x: Int?,
    @SerializedName("y") val y: Int?
) {
    /**
     * For example, {"x": 3} gives x = 3 and y = 0.
     */
    fun toIndexes() = Indexes(
        x = x ?: 0,
        y = y ?: 0
    )
}
