/*
 * Binds item_order_help_delivery_change: a LinearLayout root with a title TextView, a description
 * TextView and a CustomButtonView. inflate produces the tree and defers to bind. bind finds
 * titleView, descriptionView and buttonView in that order, builds the binding only when all three
 * exist, and otherwise throws naming the first one not found.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemOrderHelpDeliveryChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final CustomButtonView buttonView;

  /**
   * titleView and descriptionView share a type, so exchanging those two arguments compiles and
   * binds each field to the other text.
   */
  public ItemOrderHelpDeliveryChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleView, @NonNull TextView descriptionView,
      @NonNull CustomButtonView buttonView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOrderHelpDeliveryChangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOrderHelpDeliveryChangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value as the layout root. The attach step is separate
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_order_help_delivery_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderHelpDeliveryChangeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }
      id = R.id.buttonView;
      // The local is typed as CustomButtonView, so a plain view under buttonView throws
      // ClassCastException here rather than reaching the not-found message.
      CustomButtonView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }
      return new ItemOrderHelpDeliveryChangeBinding((LinearLayout) rootView, titleView, descriptionView, buttonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
