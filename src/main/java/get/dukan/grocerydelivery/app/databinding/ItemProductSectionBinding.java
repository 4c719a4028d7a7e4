/*
 * Binds item_product_section, a ConstraintLayout with a section title text found under the
 * sectionTitleTextV id and a header text. The two-argument inflate requires only the title and
 * stores null for a missing header. bind, reached from the other inflate overloads, requires both.
 * A missing required view ends in NullPointerException carrying its resource name.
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

public final class ItemProductSectionBinding implements ViewBinding {
  /**
   * Null only through inflate(inflater, parent). bind rejects a layout without headerText.
   */
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionTitleTextView;

  public ItemProductSectionBinding(ConstraintLayout rootView, TextView sectionTitleTextView, TextView headerText) {
    this.rootView = rootView;
    this.sectionTitleTextView = sectionTitleTextView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflates detached and checks the title directly instead of through a labelled block, as only
    // one id is required on this path.
    View rootView = inflater.inflate(R.layout.item_product_section, parent, false);
    TextView sectionTitleTextView = ViewBindings.findChildViewById(rootView, R.id.sectionTitleTextV);
    if (sectionTitleTextView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sectionTitleTextV)));
    } else {
      // The header lookup is unchecked here, so a layout without headerText yields a binding whose
      // headerText is null.
      return new ItemProductSectionBinding((ConstraintLayout) rootView,
          sectionTitleTextView, ViewBindings.<TextView>findChildViewById(rootView, R.id.headerText));
    }
  }

  public static ItemProductSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the view is added to it before bind
   * runs.
   */
  public static ItemProductSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The title is checked first, then the header, so a layout missing both reports the title id.
   */
  public static ItemProductSectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.sectionTitleTextV;
      TextView sectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTextView == null) {
        break missingId;
      }
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      return new ItemProductSectionBinding((ConstraintLayout) rootView, sectionTitleTextView, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
