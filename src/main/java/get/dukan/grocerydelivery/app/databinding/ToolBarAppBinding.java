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

    public ToolBarAppBinding(AppBarLayout rootView, ImageView imageView, TextView textView) {
        this.backImage = imageView;
        this.title = textView;
        this.rootView = rootView;
    }

    /**
     * Checks back image, placeholder and title in that order. The first missing one is named in a
     * NullPointerException.
     */
    public static ToolBarAppBinding bind(View view) {
        int i = R.id.backImg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.backImg);
        if (imageView != null) {
            // The placeholder must exist for binding to succeed, yet it is not kept in a field.
            i = R.id.placeHolder;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.placeHolder)) != null) {
                i = R.id.toolbarTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.toolbarTitle);
                // A root that isn't an AppBarLayout throws ClassCastException, but only after all
                // three children were found.
                if (textView != null) {
                    // the root view must be an AppBarLayout
                    AppBarLayout appBarLayout = (AppBarLayout) view;
                    return new ToolBarAppBinding((AppBarLayout) view, imageView, textView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }
}
