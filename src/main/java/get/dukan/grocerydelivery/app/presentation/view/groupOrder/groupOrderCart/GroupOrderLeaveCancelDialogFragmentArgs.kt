/*
 * Carries the leave/cancel dialog's two navigation arguments and rebuilds them from a Bundle.
 * fromBundle throws IllegalArgumentException if either key is absent. groupName can still come
 * back null when its key exists but holds null.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.groupOrderCart

import android.os.Bundle

import androidx.navigation.NavArgs

data class GroupOrderLeaveCancelDialogFragmentArgs(
    val isHost: Boolean,
    val groupName: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupOrderLeaveCancelDialogFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(GroupOrderLeaveCancelDialogFragmentArgs::class.java.classLoader)
            val __isHost : Boolean
            if (bundle.containsKey("isHost")) {
                __isHost = bundle.getBoolean("isHost")
            } else {
                throw IllegalArgumentException("Required argument \"isHost\" is missing and does not have an android:defaultValue")
            }
            val __groupName : String?
            if (bundle.containsKey("groupName")) {
                __groupName = bundle.getString("groupName")
            } else {
                throw IllegalArgumentException("Required argument \"groupName\" is missing and does not have an android:defaultValue")
            }
            return GroupOrderLeaveCancelDialogFragmentArgs(__isHost, __groupName)
        }
    }
}
