/*
 * Carries an option group's selection rules as Gson reads them: minimum and maximum choices, a
 * per-option cap, a choice type and a label flag.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

/**
 * showSelectionLimitationLabel stays a raw string here; ProductVariantOptionGroupDto turns it into
 * a ChoiceOption.
 */
data class ProductVariantOptionGroupConfigurationDto(
    @SerializedName("limit_max")
    val maxLimit: Int,
    @SerializedName("limit_min")
    val minLimit: Int,
    @SerializedName("max_per_option")
    val maxPerOption: Int,
    @SerializedName("choice_type")
    val choiceType: String,
    @SerializedName("show_selection_limitation_label")
    val showSelectionLimitationLabel: String
)
