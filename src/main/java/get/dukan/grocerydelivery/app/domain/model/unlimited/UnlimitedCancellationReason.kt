/*
 * Holds one cancellation reason with mutable selection state and free-text input; a derived flag
 * turns the ChoiceOption into a Boolean.
 */
package get.dukan.grocerydelivery.app.domain.model.unlimited

import com.dallevik.core.enum_.ChoiceOption

data class UnlimitedCancellationReason(
    val id: Int,
    val reason: String,
    val requireAdditionalInfo: ChoiceOption,
    var isSelected: Boolean = false,
    var additionalInfo: String = ""
) {

    /**
     * Only ChoiceOption.YES counts; any other value yields false.
     */
    val isAdditionalInfoRequired: Boolean get() = requireAdditionalInfo == ChoiceOption.YES
}
