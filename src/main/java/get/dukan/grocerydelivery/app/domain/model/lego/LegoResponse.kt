/*
 * Groups content items, service categories and optional configuration data; the content items list
 * can be reassigned after construction.
 */
package get.dukan.grocerydelivery.app.domain.model.lego

import get.dukan.grocerydelivery.app.domain.model.configuration.ConfigurationData

data class LegoResponse(
    var contentItems: List<LegoContentItem>,
    val services: List<ServiceCategory>,
    val configurationData: ConfigurationData?
)
