/*
 * Binds a ConstraintLayout layout whose only required child is a MyFavoriteStoresCarouselView
 * under the id favoriteStoresView. inflate creates the tree and can attach it, and bind checks for
 * the child.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.myFavoritesCarousel.MyFavoriteStoresCarouselView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemMyFavoriteStoresCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyFavoriteStoresCarouselView favoriteStoresView;

  public ItemMyFavoriteStoresCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyFavoriteStoresCarouselView favoriteStoresView) {
    this.rootView = rootView;
    this.favoriteStoresView = favoriteStoresView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static ItemMyFavoriteStoresCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand, so the same path serves both attached and
   * unattached use. attachToParent true needs a non-null parent.
   */
  public static ItemMyFavoriteStoresCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_favorite_stores_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * An absent favoriteStoresView gives a NullPointerException naming that id. If the child is
   * found but the root is not a ConstraintLayout, the result is a ClassCastException instead.
   */
  public static ItemMyFavoriteStoresCarouselBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.favoriteStoresView;
      MyFavoriteStoresCarouselView favoriteStoresView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStoresView == null) {
        break missingId;
      }
      return new ItemMyFavoriteStoresCarouselBinding((ConstraintLayout) rootView, favoriteStoresView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
