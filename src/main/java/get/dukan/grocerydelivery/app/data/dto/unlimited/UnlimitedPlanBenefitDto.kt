/*
 * Gson-mapped plan benefit, turned into the domain UnlimitedPlanBenefit by toUnlimitedBenefit when
 * UnlimitedPlanDto converts its benefit list.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.dallevik.core.enum_.ChoiceOption
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedPlanBenefit

data class UnlimitedPlanBenefitDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("is_available")
    val isAvailable: String
) {
    /**
     * Copies id and name unchanged and resolves the raw is_available string through
     * ChoiceOption.fromValue, so that enum decides which texts count.
     */
    fun toUnlimitedBenefit(): UnlimitedPlanBenefit {
        return UnlimitedPlanBenefit(
            id = id,
            name = name,
            isAvailable = ChoiceOption.fromValue(isAvailable)
        )
    }
}
