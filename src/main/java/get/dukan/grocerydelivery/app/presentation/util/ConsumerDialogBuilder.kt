/*
 * Builds a cancelable bottom-sheet dialog for entering a special request, with a character counter
 * shown out of 200. The counter starts from the existing text's length, and a text watcher then
 * keeps it current. Both buttons get a SpecialRequestClickListener with the callback, the edit
 * text, the watcher and the dialog, and the caller shows the returned dialog.
 */
package get.dukan.grocerydelivery.app.presentation.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextWatcher
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import get.cari.bestfooddelivery.app.R

object ConsumerDialogBuilder {
    fun buildSpecialRequestDialog(
        context: Context,
        currentRequestState: String?,
        callback: (String?) -> Unit,
    ): BottomSheetDialog {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(R.layout.layout_dialog_special_request)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val charactersCounterTextView =
            dialog.findViewById<TextView>(R.id.charactersCounterTextView)
        val editText = dialog.findViewById<EditText>(R.id.specialRequestEditText)
        val okButton = dialog.findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.okButton)
        val clearButton =
            dialog.findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.clearButton)
        // Before the watcher exists, the counter shows the saved text's length, for example
        // 12/200, or 0/200 when the state is null.
        charactersCounterTextView?.text = "${currentRequestState?.length ?: "0"}/200"

        // The returned watcher is kept so it can be handed to both button listeners.
        val textWatcher: TextWatcher? = editText?.addTextChangedListener(
            afterTextChanged = { s ->
                val counter = s?.length ?: 0
                charactersCounterTextView?.text = "$counter/200"

                if (counter == 200) {
                    charactersCounterTextView?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary,
                        ),
                    )
                } else {
                    charactersCounterTextView?.setTextColor(Color.parseColor("#AAA8A9"))
                }
            },
        )

        // The text is set after the watcher is attached, so afterTextChanged fires and recomputes
        // the counter and its color from the real text.
        if (currentRequestState != null && editText != null) {
            editText.setText(currentRequestState)
        }

        dialog.setOnShowListener(
            BottomSheetExpander()
        )

        okButton?.setOnClickListener(
            SpecialRequestClickListener(editText, callback, textWatcher, dialog)
        )

        // This listener takes the callback first and the edit text second, the reverse of the OK
        // button's argument order.
        clearButton?.setOnClickListener(
            SpecialRequestClickListener(callback, editText, textWatcher, dialog)
        )

        return dialog
    }
}
