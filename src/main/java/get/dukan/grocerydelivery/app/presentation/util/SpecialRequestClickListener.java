/*
 * Handles the buttons of a bottom sheet that holds an EditText for a special request. Mode 0
 * reports the entered text to resultCallback, and mode 1 reports null. Both paths then detach the
 * text watcher from the field and dismiss the dialog, so the watcher stops reacting once the sheet
 * is gone. The constructor chosen fixes the mode: taking the EditText first gives 0, and taking
 * the callback first gives 1.
 */
package get.dukan.grocerydelivery.app.presentation.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SpecialRequestClickListener implements View.OnClickListener {

	// 0: submit the entered text, 1: cancel without a request
	public final int mode;
    public final EditText editText;
    public final Function1 resultCallback;
    public final TextWatcher textWatcher;
    public final BottomSheetDialog dialog;

    public SpecialRequestClickListener(EditText editText, Function1 resultCallback, TextWatcher textWatcher, BottomSheetDialog dialog) {
        this.mode = 0;
        this.editText = editText;
        this.resultCallback = resultCallback;
        this.textWatcher = textWatcher;
        this.dialog = dialog;
    }

    public SpecialRequestClickListener(Function1 resultCallback, EditText editText, TextWatcher textWatcher, BottomSheetDialog dialog) {
        this.mode = 1;
        this.resultCallback = resultCallback;
        this.editText = editText;
        this.textWatcher = textWatcher;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                String request;
                Editable text;
                // A missing field or a null Editable both give a null request.
                if (editText != null && (text = editText.getText()) != null) {
                    request = text.toString();
                } else {
                    request = null;
                }
                // Blank input such as three spaces counts as no request, so the callback gets
                // null. Non-blank text is passed untrimmed, so " no onions " keeps its spaces.
                if (request != null && !StringsKt.isBlank(request)) {
                    resultCallback.invoke(request);
                } else {
                    resultCallback.invoke(null);
                }
                // The field may be null, so the watcher is detached only when a field exists.
                if (editText != null) {
                    editText.removeTextChangedListener(textWatcher);
                }
                dialog.dismiss();
                return;
            }
            default: {
                // Cancelling reports null whatever was typed.
                resultCallback.invoke(null);
                if (editText != null) {
                    editText.removeTextChangedListener(textWatcher);
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
