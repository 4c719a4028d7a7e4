package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

/**
 * Only the banner image is exposed, and no other child is bound.
 */
public final class ViewBillboardBannerBinding implements ViewBinding {
    public final ImageView rootView;

    public final ImageView billboardBannerImageView;

    public final ImageView banner;

    public ViewBillboardBannerBinding(ImageView rootView, ImageView imageView, ImageView billboardBannerImageView) {
        this.banner = imageView;
        this.rootView = rootView;
        this.billboardBannerImageView = billboardBannerImageView;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static ViewBillboardBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewBillboardBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_billboard_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewBillboardBannerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.banner;
            ImageView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.billboardBannerImageView;
            ImageView billboardBannerImageView = ViewBindings.findChildViewById(rootView, id);
            if (billboardBannerImageView == null) {
                break missingId;
            }
            return new ViewBillboardBannerBinding((ImageView) rootView, banner, billboardBannerImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
