/*
 * Carries the hub screen's navigation arguments and converts them to and from a Bundle under the
 * keys "verticalId", "hubType" and "childVerticalId". toBundle writes all three keys every time,
 * so calling fromBundle on its output gives back an equal object.
 */
package get.dukan.grocerydelivery.app.presentation.view.hub

import android.os.Bundle
import androidx.navigation.NavArgs

data class HubFragmentArgs(
    val verticalId: Int,
    val hubType: String = "generic",
    val childVerticalId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("verticalId", this.verticalId)
        result.putString("hubType", this.hubType)
        result.putString("childVerticalId", this.childVerticalId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HubFragmentArgs {
            bundle.classLoader = HubFragmentArgs::class.java.classLoader

            // verticalId has no default, so a bundle without this key fails here instead of
            // yielding zero.
            val verticalId: Int = if (bundle.containsKey("verticalId")) {
                bundle.getInt("verticalId")
            } else {
                throw IllegalArgumentException("Required argument \"verticalId\" is missing and does not have an android:defaultValue")
            }

            // An absent key falls back to "generic", but a key stored with a null value throws.
            val hubType: String = if (bundle.containsKey("hubType")) {
                bundle.getString("hubType") ?: throw IllegalArgumentException("Argument \"hubType\" is marked as non-null but was passed a null value.")
            } else {
                "generic"
            }

            // Null results both from an absent key and from a key stored as null.
            val childVerticalId: String? = if (bundle.containsKey("childVerticalId")) {
                bundle.getString("childVerticalId")
            } else {
                null
            }

            return HubFragmentArgs(verticalId, hubType, childVerticalId)
        }
    }

}
