/*
 * Holds the not-ready participant names as the dialog's navigation argument and rebuilds them from
 * a Bundle. The property is an array, so equals, hashCode and toString are written by hand.
 * hashCode and toString work from the array's contents.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.groupOrderCart

import android.os.Bundle

import androidx.navigation.NavArgs

data class GroupOrderReadyConfirmationDialogFragmentArgs(
    val notReadyParticipants: Array<String>,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GroupOrderReadyConfirmationDialogFragmentArgs

        if (notReadyParticipants != other.notReadyParticipants) return false

        return true
    }

    override fun hashCode(): Int {
        return notReadyParticipants.contentHashCode()
    }

    override fun toString(): String {
        return "GroupOrderReadyConfirmationDialogFragmentArgs(notReadyParticipants=${notReadyParticipants.contentToString()})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupOrderReadyConfirmationDialogFragmentArgs {
            // The class loader is set on the bundle before the array is read.
            bundle.setClassLoader(GroupOrderReadyConfirmationDialogFragmentArgs::class.java.classLoader)
            val __notReadyParticipants : Array<String>?
            if (bundle.containsKey("notReadyParticipants")) {
                // getStringArray returns null when the stored value is null or is not a String
                // array. That case is caught by the check below.
                __notReadyParticipants = bundle.getStringArray("notReadyParticipants")
            } else {
                throw IllegalArgumentException("Required argument \"notReadyParticipants\" is missing and does not have an android:defaultValue")
            }
            // The key can be present and still hold null, so presence and non-null are checked
            // separately and give different messages.
            if (__notReadyParticipants == null) {
                throw IllegalArgumentException("Argument \"notReadyParticipants\" is marked as non-null but was passed a null value.")
            }
            return GroupOrderReadyConfirmationDialogFragmentArgs(__notReadyParticipants)
        }
    }
}
