/*
 * Content for an order-help dialog that asks for input.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import kotlinx.parcelize.Parcelize

/**
 * Only header and isRequired are non-null; every other field may be null.
 */
@Parcelize
class InputDialogModel(
    val header: String,
    val body: String?,
    val inputSize: Int?,
    val isRequired: Boolean,
    val button: ButtonInfo?,
    val hint: String?
) : OrderHelpContentModel()
