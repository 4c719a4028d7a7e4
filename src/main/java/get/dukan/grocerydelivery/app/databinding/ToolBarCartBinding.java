package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

/**
 * The cart icon is the only child view this binding exposes.
 */
public final class ToolBarCartBinding implements ViewBinding {
    public final ImageView rootView;

    public final ImageView cartIcon;

    public ToolBarCartBinding(ImageView rootView, ImageView imageView) {
        this.cartIcon = imageView;
        this.rootView = rootView;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static ToolBarCartBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cartIcon;
            ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
            if (cartIcon == null) {
                break missingId;
            }
            return new ToolBarCartBinding((ImageView) rootView, cartIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
