/*
 * Gives the page's JavaScript a way to act on the native screen. The fragment exposes an instance
 * as window.Android. Its calls arrive on a WebView thread rather than the main thread, so any call
 * that touches views or navigation posts its work with runOnUiThread.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import org.json.JSONObject

class WebAppBridge(private val fragment: IntegrationsWebViewFragment, private val jsonData: JSONObject) {

    @JavascriptInterface
    fun onUrlChangedFromJS(newUrl: String) {
        if(newUrl.contains("/exit")){
            fragment.requireActivity().runOnUiThread { fragment.findNavController().popBackStack() }
        }
    }

    @JavascriptInterface
    fun processWebAppEvent(eventName: String, eventDataString: String) {
        // Logs the bridge's jsonData under a tag that holds the event name, then copies the event
        // name to the clipboard as both the clip label and its text.
        val clipboard = fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        Log.e("JustClean $eventName", jsonData.toString())
        clipboard.setPrimaryClip(ClipData.newPlainText(eventName, eventName))
        val logMessage = "Data logged and event name copied to clipboard."
        Log.d("webViewEvent/$eventName", logMessage)
    }

    @JavascriptInterface
    fun updateCloseButtonVisibility(isVisible: Boolean) {
        // The page decides whether the native close button shows; the change is posted to the main
        // thread because only that thread may change views.
        fragment.requireActivity().runOnUiThread {
            if (isVisible) {
                fragment.binding.closeButton.isVisible = true
            } else {
                fragment.binding.closeButton.isVisible = false
            }
        }
    }
}
