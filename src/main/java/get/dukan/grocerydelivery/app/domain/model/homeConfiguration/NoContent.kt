/*
 * Home content variant that carries no data. Because it is a plain class, two separate instances
 * never compare equal.
 */
package get.dukan.grocerydelivery.app.domain.model.homeConfiguration

class NoContent: HomeContentType()
