/*
 * Exposes no navigation actions; the private constructor blocks instances and the companion is
 * empty.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderStatusTimeline

class OrderHelpTimelineFragmentDirections private constructor() {
    companion object
}
