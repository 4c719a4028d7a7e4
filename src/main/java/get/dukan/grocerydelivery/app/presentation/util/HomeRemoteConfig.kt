/*
 * Declares an empty HomeRemoteConfig class with no members.
 */
package get.dukan.grocerydelivery.app.presentation.util

class HomeRemoteConfig
