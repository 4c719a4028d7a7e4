/*
 * Offers no navigation actions, because the private constructor and empty companion leave nothing
 * to call.
 */
package get.dukan.grocerydelivery.app.presentation.view.offerCenter

class OfferCenterDialogFragmentDirections private constructor() {
    companion object
}
