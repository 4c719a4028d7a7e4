/*
 * Wraps any one-argument lambda as a LiveData observer that forwards each value.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import androidx.lifecycle.Observer

class HomeFragmentObserver(private val action: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        action(value)
    }
}
