/*
 * Declares no navigation actions from this dialog, and it cannot be instantiated.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.deliveryDetails

class DeliveryDetailsDialogFragmentDirections private constructor() {
    companion object
}
