/*
 * Declares LocationRequestProvider as an empty class with no members.
 */
package get.dukan.grocerydelivery.app.presentation.util

class LocationRequestProvider
