/*
 * A navigation-argument holder for the web dialog that carries one non-null string under the key
 * "link". The same key is used both ways: toBundle and toSavedStateHandle write it, and the two
 * factories read it back. A missing key and a null value under that key fail with different
 * IllegalArgumentException messages, so a caller can tell the two cases apart.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebViewPageDialogFragmentArgs(
    val link: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("link", this.link)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["link"] = this.link
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewPageDialogFragmentArgs {
            // The bundle's class loader is set before reading so that its contents can be
            // unparcelled with this class's loader.
            bundle.setClassLoader(WebViewPageDialogFragmentArgs::class.java.classLoader)
            val __link : String?
            if (bundle.containsKey("link")) {
                __link = bundle.getString("link")
                if (__link == null) {
                    throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            return WebViewPageDialogFragmentArgs(__link)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewPageDialogFragmentArgs {
            val __link : String?
            if (savedStateHandle.contains("link")) {
                // The value is read untyped and checked for null, so a non-null value stored under
                // "link" is accepted as the String it is declared to be.
                __link = savedStateHandle["link"]
                if (__link == null) {
                    throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            return WebViewPageDialogFragmentArgs(__link)
        }
    }
}
