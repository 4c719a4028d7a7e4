/*
 * Helpers for passing results between navigation destinations. One observes a value on the current
 * back-stack entry's saved state. One posts an event to an NYBus channel and can navigate up
 * afterwards. One writes a Parcelable to the previous entry and then navigates up.
 */
package get.dukan.grocerydelivery.app.presentation.util

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.mindorks.nybus.NYBus
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment

fun BaseFragment.observeSavedStateValue(
    key: String,
    observer: (Any?) -> Unit
) {
    val backStackEntry = findNavController().currentBackStackEntry
    // Bound to viewLifecycleOwner, so this must be called once the fragment's view exists, and
    // observation stops when the view is destroyed. Nothing is observed if there is no current
    // entry.
    backStackEntry?.savedStateHandle?.getLiveData<Any>(key)
        ?.observe(viewLifecycleOwner) { observer(it) }
}


fun Fragment.postEventAndNavigateBack(eventData: Any, eventKey: String, isUp: Boolean) {
    // The event is posted whether or not isUp asks for navigation.
    NYBus.get().post(eventData, eventKey)
    if (isUp) {
        findNavController().navigateUp()
    }
}

fun Fragment.setPreviousResultAndPop(key: String, result: Parcelable) {
    // Skips the current entry and stores the result on the nearest previous destination
    findNavController()
        .previousBackStackEntry
        ?.savedStateHandle?.set(key, result)
    // Navigates up even when there is no previous entry, in which case the result is not stored
    // anywhere.
    findNavController().navigateUp()
}
