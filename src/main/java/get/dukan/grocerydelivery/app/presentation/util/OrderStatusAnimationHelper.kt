/*
 * Declares an empty class with no members or behaviour.
 */
package get.dukan.grocerydelivery.app.presentation.util

class OrderStatusAnimationHelper
