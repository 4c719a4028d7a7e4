package get.dukan.grocerydelivery.app.presentation.util

/** How navigateWithAnimation moves to a destination: no animation, sliding in from the side, or pushed up from the bottom. */
enum class AnimationType {
    NONE,
    SLIDE,
    PUSH
}
