/*
 * Binds item_opening_hours, whose root is itself a TextView; inflate creates it and calls bind,
 * which performs no child lookups.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemOpeningHoursBinding implements ViewBinding {
  @NonNull
  public final TextView hoursView;

  @NonNull
  public final TextView titleView;

  public ItemOpeningHoursBinding(@NonNull TextView hoursView, @NonNull TextView titleView) {
    this.hoursView = hoursView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return hoursView;
  }

  public static ItemOpeningHoursBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOpeningHoursBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Returns the inflated TextView itself because attachToRoot is false; this is the view bind
    // casts.
    View root = inflater.inflate(R.layout.item_opening_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOpeningHoursBinding bind(View rootView) {
    // Both constructor arguments are the root cast to TextView, so hoursView, titleView and
    // getRoot all return the same view. A root of any other class throws ClassCastException.
    return new ItemOpeningHoursBinding((TextView) rootView, (TextView) rootView);
  }
}
