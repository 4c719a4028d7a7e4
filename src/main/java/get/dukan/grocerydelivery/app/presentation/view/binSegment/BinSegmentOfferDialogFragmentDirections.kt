/*
 * Declares no navigation actions; the private constructor and empty companion leave nothing to
 * create or call.
 */
package get.dukan.grocerydelivery.app.presentation.view.binSegment

class BinSegmentOfferDialogFragmentDirections private constructor() {
    companion object
}
