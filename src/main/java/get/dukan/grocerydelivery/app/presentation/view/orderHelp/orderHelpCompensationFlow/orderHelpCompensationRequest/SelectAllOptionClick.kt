/*
 * Forwards an option click to the adapter's onOptionClick callback once a row was selected.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpCompensationRequest

internal class SelectAllOptionClick(
    private val adapter: OrderHelpProductVariantsAdapter
) : () -> Unit {
    override fun invoke() {
        adapter.onOptionClick()
    }

}
