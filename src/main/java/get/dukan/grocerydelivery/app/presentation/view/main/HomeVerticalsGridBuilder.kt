/*
 * Declares a private class with no body or members, visible only inside this file.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

private class HomeVerticalsGridBuilder
