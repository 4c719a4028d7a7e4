/*
 * Binds a layout whose root is an ImageView; favouriteIcon, heartImageView and getRoot all return
 * that same view. inflate loads view_hero_favourite and passes it to bind, which does no lookups
 * and just casts the root.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ViewHeroFavouriteBinding implements ViewBinding {
    public final ImageView heartImageView;

    public final ImageView favouriteIcon;

    public ViewHeroFavouriteBinding(ImageView imageView) {
        this.favouriteIcon = imageView;
        this.heartImageView = this.favouriteIcon;
    }

    @Override
    public ImageView getRoot() {
        return favouriteIcon;
    }

    public static ViewHeroFavouriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the root is added with parent.addView
     * after inflation.
     */
    public static ViewHeroFavouriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_hero_favourite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewHeroFavouriteBinding bind(View rootView) {
        return new ViewHeroFavouriteBinding((ImageView) rootView);
    }
}
