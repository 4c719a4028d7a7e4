/*
 * Holds navigation directions for MarketRatingFragment, which defines no actions.
 */
package get.dukan.grocerydelivery.app.presentation.view.marketRating

class MarketRatingFragmentDirections private constructor() {
  companion object
}
