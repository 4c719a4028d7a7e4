package get.dukan.grocerydelivery.app.presentation.view.offerCenter

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

/**
 * Actions of the offers centre (offerCenterDialogFragment). Its tabs are child fragments, so they
 * navigate with the dialog's actions.
 */
class OfferCenterFragmentDirections private constructor() {
  /**
   * Opens the store of an offer; the store id goes to StoreDetailsFragmentArgs.storeId.
   */
  data class OfferCenterToDetails(
    val storeId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_offerCenterDialogFragment_to_storeDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("storeId", this.storeId)
        return result
      }
  }

  companion object {
    fun offerCenterToDetails(storeId: Int): NavDirections = OfferCenterToDetails(storeId.toString())
  }
}
