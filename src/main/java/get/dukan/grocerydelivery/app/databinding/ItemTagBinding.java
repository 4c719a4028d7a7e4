package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a TextView, and nothing here ties primaryTextView to it.
 */
public final class ItemTagBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView primaryTextView;

  public ItemTagBinding(@NonNull TextView rootView, @NonNull TextView primaryTextView) {
    this.rootView = rootView;
    this.primaryTextView = primaryTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
