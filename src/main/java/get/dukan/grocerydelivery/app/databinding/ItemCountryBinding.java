/*
 * Binds item_country: a ConstraintLayout root with an image, a title, a subtitle and a
 * LinearLayout with id country. inflate builds the view tree and delegates to bind. bind finds the
 * four children in the order image, title, subtitle, country, and throws naming the first one not
 * found.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemCountryBinding implements ViewBinding {
  public final LinearLayout country;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The root is the fourth parameter, not the first: image, title, subtitle, root, country. Title
   * and subtitle are both TextViews, so swapping them compiles but shows each text in the other's
   * place.
   */
  public ItemCountryBinding(ImageView imageView, TextView titleView, TextView subtitleView, ConstraintLayout rootView, LinearLayout country) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.country = country;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCountryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value as the layout root; attaching, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCountryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.country;
      LinearLayout country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }
      // The arguments follow the constructor's order, with the root cast placed fourth. The cast
      // fails with ClassCastException for a root that is not a ConstraintLayout.
      return new ItemCountryBinding(imageView, titleView, subtitleView, (ConstraintLayout) rootView, country);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
