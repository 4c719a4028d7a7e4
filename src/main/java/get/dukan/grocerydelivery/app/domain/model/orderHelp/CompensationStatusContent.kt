/*
 * Groups an optional image, header and body with one button and one Compensation.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

class CompensationStatusContent(
    val image: String?,
    val header: String?,
    val body: String?,
    val button: ButtonInfo,
    val compensation: Compensation
)
