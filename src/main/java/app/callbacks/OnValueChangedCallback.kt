package app.callbacks

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * A value callback whose action is picked by [id]. 18: a screen's navigation event, navigated with
 * the nav controller of [target] (a fragment).
 */
class OnValueChangedCallback(val target: Any?, val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            18 -> (value as? NavDirections)?.let { (target as Fragment).findNavController().navigate(it) }
        }
    }
}
