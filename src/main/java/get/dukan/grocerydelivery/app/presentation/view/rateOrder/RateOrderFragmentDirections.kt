/*
 * Holds no navigation actions; the private constructor blocks instances.
 */
package get.dukan.grocerydelivery.app.presentation.view.rateOrder

class RateOrderFragmentDirections private constructor() {
    companion object
}
