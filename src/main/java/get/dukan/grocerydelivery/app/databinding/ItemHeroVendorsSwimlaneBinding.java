/*
 * Gives typed access to the item_hero_vendors_swimlane layout: its ConstraintLayout root and the
 * HeroSwimlaneView inside it. Whether the view comes from inflate or from an existing hierarchy
 * passed to bind, bind does the lookup, so both routes apply the same requirement.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.heroSwimlaneView.HeroSwimlaneView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemHeroVendorsSwimlaneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeroSwimlaneView swimlaneView;

  public ItemHeroVendorsSwimlaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeroSwimlaneView swimlaneView) {
    this.rootView = rootView;
    this.swimlaneView = swimlaneView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHeroVendorsSwimlaneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHeroVendorsSwimlaneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it.
    // inflate(inflater) passes null and false, so it never reaches that call.
    View root = inflater.inflate(R.layout.item_hero_vendors_swimlane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHeroVendorsSwimlaneBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.swimlaneView;
      // The local is typed as HeroSwimlaneView, so an id match on another class throws
      // ClassCastException. A null result jumps past the return to the throw.
      HeroSwimlaneView swimlaneView = ViewBindings.findChildViewById(rootView, id);
      if (swimlaneView == null) {
        break missingId;
      }
      return new ItemHeroVendorsSwimlaneBinding((ConstraintLayout) rootView, swimlaneView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
