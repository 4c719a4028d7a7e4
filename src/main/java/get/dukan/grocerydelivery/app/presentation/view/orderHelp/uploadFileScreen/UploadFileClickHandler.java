/*
 * Routes clicks on the upload-file screen by the action code fixed at construction. Code 0 goes
 * back one navigation step and swallows navigation errors into the log. Code 1 runs the content's
 * main button, and any other code runs the upload content's button when there is one. Both button
 * paths go through the fragment's handleButtonAction, so what a button does is decided there.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import get.dukan.grocerydelivery.app.domain.model.orderHelp.ButtonInfo;

import timber.log.Timber;

public final class UploadFileClickHandler implements View.OnClickListener {
    public final int action;
    public final OrderHelpUploadFileFragment fragment;

    public UploadFileClickHandler(OrderHelpUploadFileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    OrderHelpUploadFileFragment fragment = this.fragment;
                    try {
                        FragmentKt.findNavController(fragment).navigateUp();
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                    return;
                }
            case 1:
                {
                    OrderHelpUploadFileFragment fragment = this.fragment;
                    fragment.handleButtonAction(fragment.getArgs().getContent().getButton());
                    return;
                }
            default:
                {
                    OrderHelpUploadFileFragment fragment = this.fragment;
                    ButtonInfo button = fragment.getArgs().getContent().getUploadContent().getButton();
                    // The upload content's button is optional; when it is null the click is
                    // ignored.
                    if (button != null) {
                        fragment.handleButtonAction(button);
                    }
                    return;
                }
        }
    }
}
