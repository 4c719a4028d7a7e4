/*
 * A named plan benefit whose availability is stored as a ChoiceOption rather than a Boolean.
 */
package get.dukan.grocerydelivery.app.domain.model.unlimited

import android.os.Parcelable
import com.dallevik.core.enum_.ChoiceOption
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnlimitedPlanBenefit(
    val id: Int,
    val name: String,
    val isAvailable: ChoiceOption
): Parcelable{
    /**
     * Returns true only when isAvailable equals ChoiceOption.YES; any other value gives false.
     */
    fun isAvailableYes(): Boolean{
        return isAvailable == ChoiceOption.YES
    }
}
