package get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.store.OfferStore
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.OfferCenterFragmentDirections

/**
 * The regular offers tab is a child of offerCenterDialogFragment and uses its actions.
 */
class RegularOffersFragmentDirections private constructor() {
  companion object {
    /**
     * With a store, its store page opens; without one, the app returns to home.
     */
    fun actionRegularOffersFragmentDestToHomeFragmentDest(store: OfferStore? = null): NavDirections =
        if (store != null) {
          OfferCenterFragmentDirections.offerCenterToDetails(store.id)
        } else {
          ActionOnlyNavDirections(R.id.action_offerCenterDialogFragment_to_home_graph)
        }
  }
}
