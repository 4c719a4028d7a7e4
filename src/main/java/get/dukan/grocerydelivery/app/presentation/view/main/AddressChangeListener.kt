/*
 * Forwards a no-argument callback to the home view model's address-change navigation.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

class AddressChangeListener(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigateToAddressChange()
    }
}
