/*
 * Holds the views of the complex dialog layout: two text views, an image, a plain View named
 * dashView and a CustomButtonView, with a LinearLayout as root. getRoot returns that root for
 * ViewBinding users.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;

/**
 * Binding for fragment_complex_dialog, built by ComplexDialogFragment from the views it looks up.
 */
public final class FragmentComplexDialogBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView complexDialogDescriptionTextView;

    public final ImageView complexDialogImageView;

    public final TextView complexDialogTitleTextView;

    public final View dashView;

    public final CustomButtonView gotItButton;

    /**
     * The constructor only assigns each argument to the same-named final field, with no lookups or
     * checks, so a binding always refers to the views it was built with.
     */
    public FragmentComplexDialogBinding(LinearLayout rootView, TextView complexDialogDescriptionTextView, ImageView complexDialogImageView,
                                        TextView complexDialogTitleTextView, View dashView, CustomButtonView gotItButton) {
        this.rootView = rootView;
        this.complexDialogDescriptionTextView = complexDialogDescriptionTextView;
        this.complexDialogImageView = complexDialogImageView;
        this.complexDialogTitleTextView = complexDialogTitleTextView;
        this.dashView = dashView;
        this.gotItButton = gotItButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
