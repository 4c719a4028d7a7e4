/*
 * Turns the rename screen's save button on or off as the name field's text changes.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.host

import android.text.Editable
import android.text.TextWatcher
import com.dallevik.core.util.setViewEnabled

class NameTextWatcher(val fragment: RenameGroupOrderFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        fragment.apply {
            // Null, empty or whitespace-only text such as "  " disables saving.
            setViewEnabled(binding.saveGroupOrderNameButton, !editable.isNullOrBlank())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
