/*
 * Holds no navigation actions, and the private constructor stops it from being created.
 */
package get.dukan.grocerydelivery.app.presentation.view.promoCode

class PromoCodeDialogFragmentDirections private constructor() {
    companion object
}
