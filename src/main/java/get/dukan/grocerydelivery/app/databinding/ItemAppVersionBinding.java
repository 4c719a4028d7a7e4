/*
 * Inflates or wraps the item_app_version layout and exposes its root ConstraintLayout and two text
 * views as fields. Both inflate overloads end in bind. bind searches the root's descendants for
 * textView and then versionTextView, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemAppVersionBinding implements ViewBinding {
  public final TextView versionTextView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  public ItemAppVersionBinding(ConstraintLayout rootView, TextView textView, TextView versionTextView) {
    this.rootView = rootView;
    this.textView = textView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. Without a parent, the inflater has nothing to turn the
   * root's layout_ attributes into layout params against.
   */
  public static ItemAppVersionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAppVersionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated layout root rather than parent, and
    // bind needs that root. Attaching is then done by hand; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAppVersionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }
      // The ConstraintLayout cast runs only after both lookups succeed. A root of another class
      // therefore throws ClassCastException, not the not-found message.
      return new ItemAppVersionBinding((ConstraintLayout) rootView, textView, versionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
