package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

/**
 * Only the favourite icon is exposed, and no other child is bound.
 */
public final class ViewHeroFavouriteBinding implements ViewBinding {
    public final ImageView rootView;

    public final ImageView heartImageView;

    public final ImageView favouriteIcon;

    public ViewHeroFavouriteBinding(ImageView rootView, ImageView imageView, ImageView heartImageView) {
        this.favouriteIcon = imageView;
        this.rootView = rootView;
        this.heartImageView = heartImageView;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static ViewHeroFavouriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewHeroFavouriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_hero_favourite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewHeroFavouriteBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.favouriteIcon;
            ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favouriteIcon == null) {
                break missingId;
            }
            id = R.id.heartImageView;
            ImageView heartImageView = ViewBindings.findChildViewById(rootView, id);
            if (heartImageView == null) {
                break missingId;
            }
            return new ViewHeroFavouriteBinding((ImageView) rootView, favouriteIcon, heartImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
