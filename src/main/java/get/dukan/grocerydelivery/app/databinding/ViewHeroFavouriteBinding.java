package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Only the favourite icon is exposed, and no other child is bound.
 */
public final class ViewHeroFavouriteBinding implements ViewBinding {
    public final ImageView favouriteIcon;

    public ViewHeroFavouriteBinding(ImageView imageView) {
        this.favouriteIcon = imageView;
    }

    @Override
    public ImageView getRoot() {
        return null;
    }
}
