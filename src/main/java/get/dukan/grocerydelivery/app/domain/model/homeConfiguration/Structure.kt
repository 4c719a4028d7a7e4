/*
 * Wraps the main list of ComponentDetails entries for a home configuration.
 */
package get.dukan.grocerydelivery.app.domain.model.homeConfiguration

import get.dukan.grocerydelivery.app.domain.model.core.ComponentDetails

data class Structure(
    val main: List<ComponentDetails>
)
