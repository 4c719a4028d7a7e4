/*
 * Binds a layout whose root is itself a TextView, exposing that one view under three fields.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemTagBinding implements ViewBinding {
  public final TextView secondaryTextView;

  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView primaryTextView;

  public ItemTagBinding(@NonNull TextView rootView, @NonNull TextView primaryTextView) {
    this.rootView = rootView;
    this.primaryTextView = primaryTextView;
    // Aliases primaryTextView, so both names refer to the same view.
    this.secondaryTextView = this.primaryTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Passes the same view as root and primary text. The casts throw ClassCastException if the root
   * is not a TextView.
   */
  public static ItemTagBinding bind(View rootView) {
    return new ItemTagBinding((TextView) rootView, (TextView) rootView);
  }
}
