package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Only the banner image is exposed, and no other child is bound.
 */
public final class ViewBillboardBannerBinding implements ViewBinding {
    public final ImageView banner;

    public ViewBillboardBannerBinding(ImageView imageView) {
        this.banner = imageView;
    }

    @Override
    public ImageView getRoot() {
        return null;
    }
}
