/*
 * Help content variant with no fields; as a plain class, its instances compare by identity.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import kotlinx.parcelize.Parcelize

@Parcelize
class NoContentModel : OrderHelpContentModel()
