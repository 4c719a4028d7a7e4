/*
 * Marks help content that has no payload; it maps to an empty NoContentModel.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel

data object NoContentModelDto : OrderHelpContentModelDto() {
    fun toNoContent() = NoContentModel()
}
