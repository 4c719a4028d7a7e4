/*
 * A single-method callback that receives the tapped Store.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.wideVendorSwimlaneView

import get.dukan.grocerydelivery.app.domain.model.lego.Store

fun interface OnStoreClickListener {
    fun onStoreClicked(store: Store)
}
