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

/**
 * Section header row with a single title view under a ConstraintLayout root.
 */
public final class ItemProductSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionTitleTextView;

  public ItemProductSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionTitleTextView) {
    this.rootView = rootView;
    this.sectionTitleTextView = sectionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_product_section, parent, false);
    // With only one required child, the error path names R.id.sectionTitleTextV directly instead
    // of tracking an id variable.
    TextView sectionTitleTextView = ViewBindings.findChildViewById(rootView, R.id.sectionTitleTextV);
    if (sectionTitleTextView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sectionTitleTextV)));
    } else {
      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemProductSectionBinding((ConstraintLayout) rootView,
          sectionTitleTextView);
    }
  }
}
