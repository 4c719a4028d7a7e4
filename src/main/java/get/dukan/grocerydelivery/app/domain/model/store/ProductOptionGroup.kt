/*
 * Models a product's option group whose limits decide whether the user's current picks are
 * acceptable. Each derived property re-reads the options' isSelected flags or quantities whenever
 * it is read, so the results follow later changes to those options. Limits count summed quantities
 * rather than the number of selected options.
 */
package get.dukan.grocerydelivery.app.domain.model.store

import android.os.Parcelable

import com.dallevik.core.enum_.ChoiceOption

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductOptionGroup(
    val id: String,
    val name: String,
    val instructions: String?,
    val maxLimit: Int,
    val minLimit: Int,
    val maxPerOption: Int,
    val choiceType: String,
    val showSelectionLimitationLabel: ChoiceOption,
    val options: List<ProductOption>
) : Parcelable {
    private val numberOfSelectedOptions: Int
        get() = options.filter { it.isSelected }.size

    val selectedOptions: List<ProductOption>
        get() = options.filter { it.isSelected }

    val isSingleSelection: Boolean
        get() = maxLimit == 1

    /**
     * Also true in the unlimited case: for example, min 0 and max 0 gives true, while max 1 gives
     * false.
     */
    val isMultipleSelection: Boolean
        get() = maxLimit > 1 || (minLimit == 0 && maxLimit == 0)

    // Note: if maxLimit = 0 and minLimit = 0 its mean unlimited option selection is available.
    val isValidSelection: Boolean
        get() {
            if (options.isEmpty()) return true
            if (isUnLimitedSelection) return true
            // For example, with min 1, max 3 and selected quantities 2 and 2, the sum is 4, so the
            // selection is invalid.
            val selectedOptions = selectedOptions.sumOf { it.quantity }
            return selectedOptions <= maxLimit && minLimit <= selectedOptions
        }

    val isOptional: Boolean
        get() = minLimit == 0

    val isRequired: Boolean
        get() = minLimit >= 1

    private val isUnLimitedSelection: Boolean
        get() = minLimit == 0 && maxLimit == 0

    val isShowSelectionLimitation: Boolean
        get() = showSelectionLimitationLabel == ChoiceOption.YES

    val isMultipleSelectionPerOptionEnabled: Boolean
        get() = choiceType == "multi"

    fun hasSelectedOptions(): Boolean = numberOfSelectedOptions > 0
    fun hasReachedTheMaxOptionSelection(): Boolean {
        // Sums quantities over every option, selected or not, and is true only when the total
        // equals maxLimit exactly.
        return options.sumOf { it.quantity } == maxLimit && !isUnLimitedSelection
    }
}
