/*
 * Gson-bound input dialog payload, an OrderHelpContentModelDto subtype, mapped into
 * InputDialogModel with its optional button converted.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.orderHelp.InputDialogModel

class InputDialogModelDto(
    @SerializedName("header")
    val header: String,
    @SerializedName("body")
    val body: String?,
    @SerializedName("hint")
    val hint: String?,
    @SerializedName("input_size")
    val inputSize: Int,
    @SerializedName("is_required")
    val isRequired: Boolean,
    @SerializedName("button")
    val button: ButtonInfoDto?,
) : OrderHelpContentModelDto() {
    /**
     * The model takes hint last, after the button, so the argument order differs from the field
     * order. A null button stays null rather than getting a default.
     */
    fun toInputDialog() =
        InputDialogModel(header, body, inputSize, isRequired, button?.toButtonInfo(), hint)
}
