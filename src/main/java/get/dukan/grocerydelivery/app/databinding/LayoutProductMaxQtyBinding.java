/*
 * Binds the max-quantity layout, keeping its ConstraintLayout root and the AppCompatTextView under
 * id maxQtyTextView. bind also requires one image child that it does not keep.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import get.cari.bestfooddelivery.app.R;

public final class LayoutProductMaxQtyBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatTextView maxQtyText;

    public LayoutProductMaxQtyBinding(
        ConstraintLayout rootView,
        AppCompatTextView maxQtyText
    ) {
        this.rootView = rootView;
        this.maxQtyText = maxQtyText;
    }

    public static LayoutProductMaxQtyBinding bind(View rootView) {
        int id;
        missingId: {
            // The image under id imageView3 is required but not stored: if it is absent, bind
            // throws naming it, even though no field holds it.
            id = R.id.imageView3;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.maxQtyTextView;
            AppCompatTextView maxQtyText = ViewBindings.findChildViewById(rootView, id);
            if (maxQtyText == null) {
                break missingId;
            }
            // The cast follows both checks, so missing children are reported before a wrong root
            // type.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new LayoutProductMaxQtyBinding(root, maxQtyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
