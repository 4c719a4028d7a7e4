/*
 * Sealed base for home content, so `when` expressions over its subclasses can be exhaustive.
 */
package get.dukan.grocerydelivery.app.domain.model.homeConfiguration

sealed class HomeContentType
