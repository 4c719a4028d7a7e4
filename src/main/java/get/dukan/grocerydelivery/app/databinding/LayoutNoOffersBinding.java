/*
 * Binds the empty-offers layout, exposing its LinearLayout root and the CustomButtonView under id
 * return_home_button. bind throws, naming that id, when the button is absent.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;

public final class LayoutNoOffersBinding implements ViewBinding {

    public final CustomButtonView returnHomeButton;

    public final LinearLayout rootView;

    public LayoutNoOffersBinding(
        LinearLayout rootView,
        CustomButtonView returnHomeButton
    ) {
        this.returnHomeButton = returnHomeButton;
        this.rootView = rootView;
    }

    public static LayoutNoOffersBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.return_home_button;
            CustomButtonView returnHomeButton = ViewBindings.findChildViewById(rootView, id);
            if (returnHomeButton == null) {
                break missingId;
            }
            // The cast runs only after the button is found, so a missing button is reported before
            // a wrong root type.
            LinearLayout root = (LinearLayout) rootView;
            return new LayoutNoOffersBinding(root, returnHomeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
