/*
 * Declares no navigation actions, and the private constructor blocks instantiation.
 */
package get.dukan.grocerydelivery.app.presentation.view.cashback

class CashbackRedeemableDialogFragmentDirections private constructor() {

    companion object
}
