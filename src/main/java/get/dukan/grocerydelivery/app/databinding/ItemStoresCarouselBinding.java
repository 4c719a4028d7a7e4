/*
 * Binds a ConstraintLayout layout whose single required child is a StoresCarouselView under the id
 * storesCarouselView. The inflate overloads create the tree, optionally attach it and delegate to
 * bind, which performs the one lookup.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.storesCarousel.StoresCarouselView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemStoresCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StoresCarouselView storesCarouselView;

  public ItemStoresCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull StoresCarouselView storesCarouselView) {
    this.rootView = rootView;
    this.storesCarouselView = storesCarouselView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout parameters from a
   * parent.
   */
  public static ItemStoresCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand when attachToParent is true. That
   * case requires a non-null parent.
   */
  public static ItemStoresCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stores_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * An absent storesCarouselView ends the block and produces a NullPointerException naming that
   * id. A found child on a root that is not a ConstraintLayout gives ClassCastException instead.
   */
  public static ItemStoresCarouselBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.storesCarouselView;
      StoresCarouselView storesCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (storesCarouselView == null) {
        break missingId;
      }
      return new ItemStoresCarouselBinding((ConstraintLayout) rootView, storesCarouselView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
