package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

/**
 * The root is itself a TextView, and nothing here ties primaryTextView to it.
 */
public final class ItemTagBinding implements ViewBinding {
  public final TextView secondaryTextView;

  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView primaryTextView;

  public ItemTagBinding(TextView rootView, TextView primaryTextView, TextView secondaryTextView) {
    this.rootView = rootView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  public static ItemTagBinding bind(View rootView) {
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
      return new ItemTagBinding((TextView) rootView, primaryTextView, secondaryTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
