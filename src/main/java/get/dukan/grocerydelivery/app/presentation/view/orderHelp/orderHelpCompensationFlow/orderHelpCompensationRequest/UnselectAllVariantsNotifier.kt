/*
 * Same forwarding as the select-all notifier: each invocation simply calls the items adapter's
 * onItemSelectionChanged, nothing more.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpCompensationRequest

internal class UnselectAllVariantsNotifier(
    private val adapter: OrderHelpProductItemsAdapter
) : () -> Unit {
    override fun invoke() {
        adapter.onItemSelectionChanged()
    }
}
