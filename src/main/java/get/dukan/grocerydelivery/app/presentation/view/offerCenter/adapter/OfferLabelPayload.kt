package get.dukan.grocerydelivery.app.presentation.view.offerCenter.adapter

/**
 * What changed on a label row that is redrawn alone.
 */
enum class OfferLabelPayload {
    CHANGE_SELECTION
}
