package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemStoreCategoryBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final TextView categoryNameTextView;

  /**
   * The parameter order puts rootView last, unlike the field order. Positional calls must follow
   * this signature, not the fields.
   */
  public ItemStoreCategoryBinding(@NonNull ImageView categoryImageView,
      @NonNull TextView categoryNameTextView, @NonNull CardView rootView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.categoryNameTextView = categoryNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
