/*
 * Pairs a validity flag with a message resource id that defaults to -1.
 */
package get.dukan.grocerydelivery.app.domain.model.validation

data class ValidationModel(
    val isValid: Boolean,
    val validationMessageResourceId: Int = -1,
)
