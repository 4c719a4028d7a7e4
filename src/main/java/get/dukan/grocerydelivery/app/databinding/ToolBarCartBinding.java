/*
 * Treats the whole layout as a single ImageView: bind casts the root directly, and getRoot and
 * cartIcon are the same view, so no child search happens and a non-ImageView root throws
 * ClassCastException.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ToolBarCartBinding implements ViewBinding {
    public final ImageView cartIcon;

    public ToolBarCartBinding(ImageView imageView) {
        this.cartIcon = imageView;
    }

    @Override
    public ImageView getRoot() {
        return cartIcon;
    }

    public static ToolBarCartBinding bind(View rootView) {
        return new ToolBarCartBinding((ImageView) rootView);
    }
}
