/*
 * Binds a LinearLayout holding a primary and a secondary text view. bind is the only factory and
 * requires both, throwing NullPointerException that names the first one missing.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemPlacesSuggestionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;

  public ItemPlacesSuggestionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView primaryTextView, @NonNull TextView secondaryTextView) {
    this.rootView = rootView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * primaryTextView is checked before secondaryTextView, so a layout lacking both reports the
   * primary id. The root is cast to LinearLayout only after both are found.
   */
  public static ItemPlacesSuggestionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.primaryTextView;
      TextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextView == null) {
        break missingId;
      }
      id = R.id.secondaryTextView;
      TextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextView == null) {
        break missingId;
      }
      return new ItemPlacesSuggestionsBinding((LinearLayout) rootView, primaryTextView, secondaryTextView);
    }
    // The message carries the full resource name of whichever id failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
