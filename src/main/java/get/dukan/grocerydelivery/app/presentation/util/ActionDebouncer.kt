/*
 * Pairs a main-looper Handler with a Runnable that invokes the given cart listener; the class
 * itself posts or cancels nothing.
 */
package get.dukan.grocerydelivery.app.presentation.util

import android.os.Handler
import android.os.Looper
import get.dukan.grocerydelivery.app.presentation.view.cart.CartActionFunction

class ActionDebouncer(
    val listener: CartActionFunction
) {
    val handler = Handler(Looper.getMainLooper())
    val debounceRunnable = Runnable { listener.invoke() }
}
