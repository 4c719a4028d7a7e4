/*
 * An empty singleton object with no state or methods.
 */
package get.dukan.grocerydelivery.app.presentation.util.analytics

object AdjustLogger
