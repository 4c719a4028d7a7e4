/*
 * Declares the two callbacks the verticals list raises: one for a single vertical tapped and one
 * for the trailing "view all" item.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.verticalsView

import get.dukan.grocerydelivery.app.domain.model.lego.Vertical

interface OnVerticalClickListener {
    fun onVerticalClicked(vertical: Vertical)
    fun onAllVerticalsClicked()
}
