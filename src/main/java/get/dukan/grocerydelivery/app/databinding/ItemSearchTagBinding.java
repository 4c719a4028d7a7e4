/*
 * Binds item_search_tag, a ConstraintLayout with a tag name text, a separator view and a
 * LinearLayout under the rootLayout id. The two-argument inflate requires the first two and stores
 * null for a missing rootLayout. bind, used by the other inflate overloads, requires all three. A
 * missing required view ends in NullPointerException carrying its resource name.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import get.cari.bestfooddelivery.app.R;
import android.widget.LinearLayout;

public final class ItemSearchTagBinding implements ViewBinding {
  /**
   * Null only via inflate(inflater, parent) on a layout without rootLayout. It is a child found by
   * id, not rootView, which is the ConstraintLayout root.
   */
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tagNameTextView;

  /**
   * Typed as plain View, so any view class under tag_separator_view is accepted.
   */
  @NonNull
  public final View tagSeparatorView;

  public ItemSearchTagBinding(ConstraintLayout rootView, TextView tagNameTextView, View tagSeparatorView, LinearLayout rootLayout) {
    this.rootView = rootView;
    this.tagNameTextView = tagNameTextView;
    this.tagSeparatorView = tagSeparatorView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with parent only giving layout parameters. The name is checked before the
   * separator, and rootLayout is looked up last without a check.
   */
  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_search_tag, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tag_name_text_view;
      TextView tagNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagNameTextView == null) {
        break missingId;
      }

      id = R.id.tag_separator_view;
      View tagSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (tagSeparatorView == null) {
        break missingId;
      }

      return new ItemSearchTagBinding((ConstraintLayout) rootView, tagNameTextView,
          tagSeparatorView, ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.rootLayout));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemSearchTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, and attaching happens before bind.
   */
  public static ItemSearchTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the name, the separator, then rootLayout. A layout lacking both the separator and
   * rootLayout reports the separator id.
   */
  public static ItemSearchTagBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tag_name_text_view;
      TextView tagNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagNameTextView == null) {
        break missingId;
      }
      id = R.id.tag_separator_view;
      View tagSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (tagSeparatorView == null) {
        break missingId;
      }
      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      return new ItemSearchTagBinding((ConstraintLayout) rootView, tagNameTextView, tagSeparatorView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
