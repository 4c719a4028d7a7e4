/*
 * Derives the version by splitting a fixed label on "-" and taking the second part, "4.9.3".
 */
package get.dukan.grocerydelivery.app.presentation.util

val version: String
    get() = "Storefront-4.9.3".split("-")[1]
