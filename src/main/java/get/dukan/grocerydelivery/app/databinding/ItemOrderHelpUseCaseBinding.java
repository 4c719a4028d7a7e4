/*
 * Binds item_order_help_use_case: a LinearLayout root, a title TextView found under
 * useCaseTitleTextView, and a LinearLayout under orderHelp. The two-argument inflate requires only
 * the title and may leave orderHelp null. bind, reached from the three-argument inflate, requires
 * both.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import get.cari.bestfooddelivery.app.R;

public final class ItemOrderHelpUseCaseBinding implements ViewBinding {
  public final LinearLayout orderHelp;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  public ItemOrderHelpUseCaseBinding(LinearLayout rootView, TextView titleView, LinearLayout orderHelp) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.orderHelp = orderHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Never attaches to parent and checks only useCaseTitleTextView, so callers of this overload
   * must allow for a null orderHelp.
   */
  @NonNull
  public static ItemOrderHelpUseCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_order_help_use_case, parent, false);
    int id;
    missingId: {
      // The title field is filled from the id useCaseTitleTextView, not from an id named
      // titleView.
      id = R.id.useCaseTitleTextView;
      TextView titleView = ViewBindings.findChildViewById(root, id);
      if (titleView == null) {
        break missingId;
      }

      // The orderHelp lookup is unchecked, so its absence yields a null field, while a view of
      // another class there throws ClassCastException.
      return new ItemOrderHelpUseCaseBinding((LinearLayout) root, titleView, ViewBindings.<LinearLayout>findChildViewById(root, R.id.orderHelp));
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemOrderHelpUseCaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOrderHelpUseCaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_help_use_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stricter than the two-argument inflate: if orderHelp is absent, this throws with orderHelp in
   * the message instead of storing null.
   */
  public static ItemOrderHelpUseCaseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.useCaseTitleTextView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.orderHelp;
      LinearLayout orderHelp = ViewBindings.findChildViewById(rootView, id);
      if (orderHelp == null) {
        break missingId;
      }
      return new ItemOrderHelpUseCaseBinding((LinearLayout) rootView, titleView, orderHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
