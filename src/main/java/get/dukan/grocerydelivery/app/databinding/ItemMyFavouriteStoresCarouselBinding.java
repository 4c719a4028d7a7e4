/*
 * Binds item_my_favourite_stores_carousel and exposes its ConstraintLayout root and the
 * MyFavouriteStoresSwimlaneView found under id swimlaneView. inflate creates the tree and calls
 * bind. bind does the one lookup, casts the root and builds the binding, or throws a
 * NullPointerException naming swimlaneView.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.myFavouritesSwimlane.MyFavouriteStoresSwimlaneView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemMyFavouriteStoresCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyFavouriteStoresSwimlaneView swimlaneView;

  public ItemMyFavouriteStoresCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyFavouriteStoresSwimlaneView swimlaneView) {
    this.rootView = rootView;
    this.swimlaneView = swimlaneView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMyFavouriteStoresCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyFavouriteStoresCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, parent only lends layout params, and the
    // view stays detached until the caller adds it.
    View root = inflater.inflate(R.layout.item_my_favourite_stores_carousel, parent, false);
    // Attaching happens before bind, so when bind throws, the inflated view has already been added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyFavouriteStoresCarouselBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.swimlaneView;
      // The local is typed as MyFavouriteStoresSwimlaneView, so a different class under this id
      // throws ClassCastException.
      MyFavouriteStoresSwimlaneView swimlaneView = ViewBindings.findChildViewById(rootView, id);
      if (swimlaneView == null) {
        break missingId;
      }
      return new ItemMyFavouriteStoresCarouselBinding((ConstraintLayout) rootView, swimlaneView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
