/*
 * Private constructor and empty companion: nothing here can be created or navigated to.
 */
package get.dukan.grocerydelivery.app.presentation.view.editProfile

class EditProfileFragmentDirections private constructor() {
  companion object
}
