/*
 * Field-less content variant; toNoContent returns a new NoContent on each call.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContent

class NoContentDto(): OrderHelpContentTypeDto() {

    fun toNoContent(): NoContent {
        return NoContent()
    }
}
