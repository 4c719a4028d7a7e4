/*
 * Bridge object called by the card page's scripts. Each method does nothing until listener is set,
 * then acts on the listener's fragment, either finishing the activity with a success result or
 * running CreditCardViewTask on the UI thread.
 */
package get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.mfUtil

import android.app.Activity
import android.webkit.JavascriptInterface
import android.widget.Toast
import app.presentation.task.CreditCardViewTask
import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.AddNewCreditCardFragment

class MfAddNewCreditCardCallbackProvider {
    var listener: AddNewCreditCardFragment.FragmentListener? = null

    /**
     * Marks the activity's own intent with the success flag and returns it as an OK result before
     * finishing.
     */
    @JavascriptInterface
    fun onSuccess() {
        listener?.let { listener ->
            val it = listener.fragment
            val intent = it.requireActivity().intent.apply {
                putExtra("HAS_ADDED_CREDIT_CARD_SUCCESSFULLY", true)
            }
            it.requireActivity().setResult(Activity.RESULT_OK, intent)
            it.requireActivity().finish()
        }
    }

    @JavascriptInterface
    fun onError(error: String) {
        listener?.let { listener ->
            val it = listener.fragment
            // Methods exposed to JavaScript run off the main thread, so view work is posted to it.
            it.requireActivity().runOnUiThread(CreditCardViewTask(it, 0))
            Toast.makeText(it.requireContext(), error, Toast.LENGTH_SHORT).show()
        }
    }

    @JavascriptInterface
    fun startLoading() {
        listener?.let { listener ->
            val it = listener.fragment
            it.requireActivity().runOnUiThread(CreditCardViewTask(it, 1))
        }
    }

    @JavascriptInterface
    fun stopLoading() {
        listener?.let { listener ->
            val it = listener.fragment
            it.requireActivity().runOnUiThread(CreditCardViewTask(it, 2))
        }
    }
}
