package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;

/**
 * Binding for fragment_complex_dialog, built by ComplexDialogFragment from the views it looks up.
 * The root is the parent of those views.
 */
public final class FragmentComplexDialogBinding implements ViewBinding {

    public final TextView descriptionText;

    public final ImageView imageView;

    public final TextView titleText;

    public final View dashView;

    public final CustomButtonView gotItButton;

    public FragmentComplexDialogBinding(TextView descriptionText, ImageView imageView, TextView titleText,
                                        View dashView, CustomButtonView gotItButton) {
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.titleText = titleText;
        this.dashView = dashView;
        this.gotItButton = gotItButton;
    }

    @Override
    public View getRoot() {
        return (View) titleText.getParent();
    }
}
