package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import get.cari.bestfooddelivery.app.R;

public final class ToolBarOrderDetailsBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final ImageView backImage;
    public final LinearLayout helpContainer;
    public final TextView title;

    public ToolBarOrderDetailsBinding(AppBarLayout appBarLayout, ImageView imageView, LinearLayout linearLayout, TextView textView) {
        this.appBar = appBarLayout;
        this.backImage = imageView;
        this.helpContainer = linearLayout;
        this.title = textView;
    }

    /**
     * Checks back image, help container, help image and title in that order. The first missing ID
     * is named in a NullPointerException.
     */
    public static ToolBarOrderDetailsBinding bind(View view) {
        int i = R.id.backImg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.backImg);
        if (imageView != null) {
            i = R.id.helpContainer;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.helpContainer);
            if (linearLayout != null) {
                // The help image must be present for binding to succeed, yet it is not kept in a
                // field.
                i = R.id.orderHelpImageView;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.orderHelpImageView)) != null) {
                    i = R.id.toolbarTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.toolbarTitle);
                    if (textView != null) {
                        // The root itself becomes appBar. A root that isn't an AppBarLayout throws
                        // ClassCastException, and only after every child was found.
                        return new ToolBarOrderDetailsBinding((AppBarLayout) view, imageView, linearLayout, textView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public AppBarLayout getRoot() {
        return appBar;
    }
}
