/*
 * Typed access to item_my_orders_carousel: the ConstraintLayout root and its MyOrdersSwimlaneView
 * under id swimlaneView. inflate inflates detached, attaches only on request and then binds.
 * Callers of either overload therefore get the same check that bind applies to an existing root.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.myOrdersSwimlane.MyOrdersSwimlaneView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemMyOrdersCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyOrdersSwimlaneView swimlaneView;

  public ItemMyOrdersCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyOrdersSwimlaneView swimlaneView) {
    this.rootView = rootView;
    this.swimlaneView = swimlaneView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMyOrdersCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyOrdersCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root, not parent; otherwise
    // bind would cast and search parent instead.
    View root = inflater.inflate(R.layout.item_my_orders_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyOrdersCarouselBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.swimlaneView;
      // The lookup searches descendants only, so the root's own id never satisfies it; a null
      // result triggers the exception.
      MyOrdersSwimlaneView swimlaneView = ViewBindings.findChildViewById(rootView, id);
      if (swimlaneView == null) {
        break missingId;
      }
      return new ItemMyOrdersCarouselBinding((ConstraintLayout) rootView, swimlaneView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
