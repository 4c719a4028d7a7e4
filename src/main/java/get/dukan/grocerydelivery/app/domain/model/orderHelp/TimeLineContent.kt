/*
 * Parcelable OrderHelpContentModel subtype holding one ButtonInfo. It is a plain class, so
 * equality is by identity.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import kotlinx.parcelize.Parcelize

@Parcelize
class TimeLineContent(val button: ButtonInfo): OrderHelpContentModel()
