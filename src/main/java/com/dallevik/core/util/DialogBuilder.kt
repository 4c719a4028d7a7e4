/*
 * Builds styled dialogs: one OK dialog held in the shared dialog field and reused while the same
 * context is passed, and a new yes/no dialog per call; neither method calls show().
 */
package com.dallevik.core.util

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import get.cari.bestfooddelivery.app.R

object DialogBuilder {
    var dialog: Dialog? = null

    var isCancelable: Boolean = true

    fun showDialog(
        context: Context,
        isCancelable: Boolean = true,
        title: String = context.getString(R.string.error),
        message: String,
        onOk: (() -> Unit)? = null
    ): Dialog? {
        // Dialog(context, theme) wraps context in a ContextThemeWrapper, so the stored dialog is
        // reused only when that wrapper's baseContext is this exact context; anything else, or a
        // null field, falls to the null branch and builds a new one.
        when (dialog?.takeIf { (it.context as? ContextWrapper)?.baseContext === context }) {
            null -> {
                // The dialog is created on the first call or when a different context is passed;
                // later calls with the same context reuse it.
                dialog = Dialog(context, R.style.DialogTheme)
                // Window features must be requested before setContentView, or the framework
                // throws.
                dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog?.setContentView(R.layout.layout_custom_dialog)
                dialog?.window?.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
                updateDialogContent(context, title, message, isCancelable, onOk)
            }

            else -> {
                // Both branches refresh title, message, cancel flags and onOk, so a reused dialog
                // never keeps an earlier call's content.
                updateDialogContent(context, title, message, isCancelable, onOk)
            }
        }
        return dialog
    }

    /**
     * Leaves the shared field untouched. No dismisses, but Yes only calls onYes, which must
     * dismiss the dialog itself if it should close.
     */
    fun showYesNoDialog(
        context: Context,
        title: String?,
        message: String,
        onYes: (Dialog?) -> Unit,
    ): Dialog? {
        val dialog = Dialog(context, R.style.DialogTheme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(R.layout.layout_dialog_yes_no)
            window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
        val titleTextView = dialog.findViewById<AppCompatTextView>(R.id.titleTextView)
        val descriptionTextView = dialog.findViewById<AppCompatTextView>(R.id.descriptionTextView)
        val yesButton = dialog.findViewById<AppCompatButton>(R.id.yesButton)
        val noButton = dialog.findViewById<AppCompatButton>(R.id.noButton)

        titleTextView.text = title
        if (title.isNullOrBlank()) {
            titleTextView.visibility = View.GONE
        } else {
            titleTextView.visibility = View.VISIBLE
        }
        descriptionTextView.text = message

        yesButton.setOnClickListener { onYes(dialog) }
        noButton.setOnClickListener { dialog.dismiss() }
        return dialog
    }

    /**
     * Needs dialog to already hold layout_custom_dialog: the !! lookups throw if it is null or a
     * view is missing.
     */
    fun updateDialogContent(
        context: Context,
        title: String?,
        message: String?,
        isCancelable: Boolean,
        onOk: (() -> Unit)?,
    ) {
        val titleTextView = dialog?.findViewById<AppCompatTextView>(R.id.titleTextView)!!
        val descriptionTextView =
            dialog?.findViewById<AppCompatTextView>(R.id.descriptionTextView)!!
        val okButton = dialog?.findViewById<AppCompatButton>(R.id.okButton)!!

        titleTextView.text = title
        // A null message falls back to un_expected_error, while a null title just shows empty
        // text.
        descriptionTextView.text = message ?: context.getString(R.string.un_expected_error)
        dialog?.setCanceledOnTouchOutside(isCancelable)
        dialog?.setCancelable(isCancelable)
        this.isCancelable = isCancelable

        // onOk runs before dismiss, and setting a new listener drops the previous call's callback.
        okButton.setOnClickListener {
            onOk?.invoke()
            dialog?.dismiss()
        }
    }
}
