package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemOpeningHoursBinding implements ViewBinding {
  @NonNull
  public final TextView hoursView;

  @NonNull
  public final TextView titleView;

  public ItemOpeningHoursBinding(@NonNull TextView hoursView, @NonNull TextView titleView) {
    this.hoursView = hoursView;
    this.titleView = titleView;
  }

  /**
   * Returns hoursView, so the hours text view is what a caller attaches to a parent.
   */
  @Override
  @NonNull
  public TextView getRoot() {
    return hoursView;
  }
}
