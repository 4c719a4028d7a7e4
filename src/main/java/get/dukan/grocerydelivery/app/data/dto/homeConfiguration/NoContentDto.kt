/*
 * Home content subtype with no data; converts to a fresh domain NoContent.
 */
package get.dukan.grocerydelivery.app.data.dto.homeConfiguration

import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.NoContent

class NoContentDto: HomeContentTypeDto() {
    fun toNoContent() = NoContent()
}
