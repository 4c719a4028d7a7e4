/*
 * Holder for navigation directions that declares no actions and cannot be instantiated.
 */
package get.dukan.grocerydelivery.app.presentation.view.intro.onboarding

class OnBoardingFragmentDirections private constructor() {
  companion object {

  }
}
