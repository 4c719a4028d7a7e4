/*
 * Declares an empty singleton object with no members or behaviour.
 */
package get.dukan.grocerydelivery.app.presentation.util

object PlatformConstants
