/*
 * Binds an order-details app bar that has a back image, a help container and a title. bind
 * searches backImg, helpContainer, orderHelpImageView and toolbarTitle in that order. The first
 * absent one becomes the ID named in the thrown NullPointerException. The root is stored in
 * appBar, which getRoot returns.
 */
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

    public ToolBarOrderDetailsBinding(AppBarLayout appBar, ImageView backImage, LinearLayout helpContainer, TextView title) {
        this.appBar = appBar;
        this.backImage = backImage;
        this.helpContainer = helpContainer;
        this.title = title;
    }

    public static ToolBarOrderDetailsBinding bind(View view) {
        int id = R.id.backImg;
        ImageView backImage = ViewBindings.findChildViewById(view, R.id.backImg);
        if (backImage != null) {
            id = R.id.helpContainer;
            LinearLayout helpContainer = ViewBindings.findChildViewById(view, R.id.helpContainer);
            if (helpContainer != null) {
                id = R.id.orderHelpImageView;
                // orderHelpImageView is required, since bind fails without it, but the binding
                // keeps no reference to it.
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.orderHelpImageView)) != null) {
                    id = R.id.toolbarTitle;
                    TextView title = ViewBindings.findChildViewById(view, R.id.toolbarTitle);
                    if (title != null) {
                        // The cast runs last, so a root that is not an AppBarLayout throws
                        // ClassCastException only after all four children were found.
                        return new ToolBarOrderDetailsBinding((AppBarLayout) view, backImage, helpContainer, title);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public AppBarLayout getRoot() {
        return appBar;
    }
}
