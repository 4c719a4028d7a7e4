/*
 * Gson-mapped promotion status converted into the domain UnlimitedPromotion.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedPromotion

data class UnlimitedPromotionDto(
    @SerializedName("description")
    val description: String?,
    @SerializedName("is_applied")
    val isApplied: Boolean?,
) {
    /**
     * A null or absent is_applied becomes false, so the domain flag always has a value, while
     * description may stay null.
     */
    fun toUnlimitedPromotion() = UnlimitedPromotion(
        description = description,
        isApplied = isApplied ?: false
    )

}
