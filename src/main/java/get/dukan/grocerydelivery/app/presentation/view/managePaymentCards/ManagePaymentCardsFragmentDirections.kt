/*
 * Holds a private-constructor class with an empty companion and no navigation actions.
 */
package get.dukan.grocerydelivery.app.presentation.view.managePaymentCards

class ManagePaymentCardsFragmentDirections private constructor() {
    companion object {
    }

}
