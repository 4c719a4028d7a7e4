/*
 * Binds a swimlane layout with a LinearLayout root and six required child views, covering
 * RecyclerViews, TextViews and image views. inflate loads view_generic_swimlane and hands the
 * result to bind; bind can also be given a root inflated elsewhere. bind checks the children one
 * after another. At the first absent one it leaves its labelled block and throws a
 * NullPointerException naming that ID, so nothing is returned with a null field.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ViewGenericSwimlaneBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView genericSwimlaneRecyclerView;

    public final TextView genericTitleTextView;

    public final ImageView portraitImageView;

    public final ShapeableImageView image;
    public final RecyclerView list;
    public final TextView title;

    public ViewGenericSwimlaneBinding(LinearLayout rootView, RecyclerView recyclerView, TextView textView, ShapeableImageView shapeableImageView, RecyclerView genericSwimlaneRecyclerView, TextView genericTitleTextView, ImageView portraitImageView) {
        this.list = recyclerView;
        this.title = textView;
        this.image = shapeableImageView;
        this.rootView = rootView;
        this.genericSwimlaneRecyclerView = genericSwimlaneRecyclerView;
        this.genericTitleTextView = genericTitleTextView;
        this.portraitImageView = portraitImageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * One-argument form for callers that will add the root themselves; it inflates with a null
     * parent and never attaches.
     */
    public static ViewGenericSwimlaneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewGenericSwimlaneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added afterwards only if attachToParent is set. A
        // true flag with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_generic_swimlane, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewGenericSwimlaneBinding bind(View rootView) {
        int id;
        // Order matters only for the error. If title and genericTitleTextView were both absent,
        // title is checked first, so its ID is the one reported.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.genericSwimlaneRecyclerView;
            RecyclerView genericSwimlaneRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (genericSwimlaneRecyclerView == null) {
                break missingId;
            }
            id = R.id.genericTitleTextView;
            TextView genericTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (genericTitleTextView == null) {
                break missingId;
            }
            id = R.id.portraitImageView;
            ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
            if (portraitImageView == null) {
                break missingId;
            }
            // The root is cast last, so a root that is not a LinearLayout throws
            // ClassCastException even when every child was found.
            return new ViewGenericSwimlaneBinding((LinearLayout) rootView, list, title, image, genericSwimlaneRecyclerView, genericTitleTextView, portraitImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
