/*
 * Binds an app-bar layout and exposes its back image and title text. bind checks backImg,
 * placeHolder and toolbarTitle in that order and throws a NullPointerException naming the first
 * absent one. On success it casts the root to AppBarLayout.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import get.cari.bestfooddelivery.app.R;

public final class ToolBarAppBinding implements ViewBinding {
    public final AppBarLayout rootView;

    public final ImageView backImage;
    public final TextView title;

    public ToolBarAppBinding(AppBarLayout rootView, ImageView backImage, TextView title) {
        this.backImage = backImage;
        this.title = title;
        this.rootView = rootView;
    }

    public static ToolBarAppBinding bind(View view) {
        // id starts at the first ID, so the error path has a name to report even if the very first
        // lookup fails.
        int id = R.id.backImg;
        ImageView backImage = ViewBindings.findChildViewById(view, R.id.backImg);
        if (backImage != null) {
            id = R.id.placeHolder;
            // placeHolder has to be present for bind to succeed, yet it is only tested for null
            // and is not kept in any field.
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.placeHolder)) != null) {
                id = R.id.toolbarTitle;
                TextView title = ViewBindings.findChildViewById(view, R.id.toolbarTitle);
                if (title != null) {
                    // the root view must be an AppBarLayout
                    return new ToolBarAppBinding((AppBarLayout) view, backImage, title);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }
}
