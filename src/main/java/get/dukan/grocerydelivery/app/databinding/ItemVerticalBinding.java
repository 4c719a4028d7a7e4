package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds a CardView root with an image and a label. The three arguments are stored without checks.
 */
public final class ItemVerticalBinding implements ViewBinding {

    public final CardView rootView;

    public final ShapeableImageView image;

    public final TextView label;

    public ItemVerticalBinding(
        CardView rootView,
        ShapeableImageView image,
        TextView label
    ) {
        this.rootView = rootView;
        this.image = image;
        this.label = label;
    }
}
