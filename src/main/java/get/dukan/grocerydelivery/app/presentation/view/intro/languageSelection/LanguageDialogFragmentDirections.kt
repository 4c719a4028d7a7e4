/*
 * Holds no navigation actions; the private constructor blocks instances.
 */
package get.dukan.grocerydelivery.app.presentation.view.intro.languageSelection

class LanguageDialogFragmentDirections private constructor() {
  companion object
}
