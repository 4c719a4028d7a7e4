package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root is a ConstraintLayout; only the section title view is exposed.
 */
public final class ItemSectionedStoresBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView storesSectionTitle;

  public ItemSectionedStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView storesSectionTitle) {
    this.rootView = rootView;
    this.storesSectionTitle = storesSectionTitle;
  }

}
