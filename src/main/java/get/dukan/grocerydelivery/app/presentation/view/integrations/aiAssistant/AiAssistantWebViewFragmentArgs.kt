/*
 * Holds the two required navigation arguments for the assistant screen and rebuilds them from a
 * Bundle. A missing or null value for either key causes IllegalArgumentException.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations.aiAssistant

import android.os.Bundle
import androidx.navigation.NavArgs

data class AiAssistantWebViewFragmentArgs(
    val appCode: String,
    val flow: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AiAssistantWebViewFragmentArgs {
            // The class loader is set first so the bundle unparcels its values with this class's
            // loader.
            bundle.setClassLoader(
                AiAssistantWebViewFragmentArgs::class.java.classLoader
            )
            // Presence and null are checked separately, because a key that holds null passes
            // containsKey but fails the null check.
            if (!bundle.containsKey("appCode")) {
                throw IllegalArgumentException(
                    "Required argument \"appCode\" is missing and does not have an android:defaultValue"
                )
            }
            val appCode = bundle.getString("appCode")
            if (appCode == null) {
                throw IllegalArgumentException(
                    "Argument \"appCode\" is marked as non-null but was passed a null value."
                )
            }
            if (!bundle.containsKey("flow")) {
                throw IllegalArgumentException(
                    "Required argument \"flow\" is missing and does not have an android:defaultValue"
                )
            } else {
                val flow = bundle.getString("flow")
                if (flow == null) {
                    throw IllegalArgumentException(
                        "Argument \"flow\" is marked as non-null but was passed a null value."
                    )
                }
                return AiAssistantWebViewFragmentArgs(appCode, flow)
            }
        }

    }

}
