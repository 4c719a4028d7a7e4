/*
 * Binds a layout whose root is a single ImageView, reachable as banner, billboardBannerImageView
 * or getRoot, all of them one object. It can be inflated from view_billboard_banner or bound to an
 * existing view; in either case bind only casts the root.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ViewBillboardBannerBinding implements ViewBinding {
    public final ImageView billboardBannerImageView;

    public final ImageView banner;

    public ViewBillboardBannerBinding(ImageView imageView) {
        this.banner = imageView;
        this.billboardBannerImageView = this.banner;
    }

    @Override
    public ImageView getRoot() {
        return banner;
    }

    public static ViewBillboardBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewBillboardBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent true with a null parent makes the addView call below throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_billboard_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewBillboardBannerBinding bind(View rootView) {
        return new ViewBillboardBannerBinding((ImageView) rootView);
    }
}
