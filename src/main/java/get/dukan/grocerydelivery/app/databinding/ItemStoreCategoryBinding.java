/*
 * Binds a CardView with four required children: categoryImageView, categoryNameTextView,
 * categoryImg and categoryNameTV. bind is the only factory. It checks the ids in that order and
 * throws NullPointerException naming the first one missing.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemStoreCategoryBinding implements ViewBinding {
  /**
   * Found under its own categoryImg id, separate from categoryImageView.
   */
  public final ImageView categoryImg;

  public final TextView categoryNameTV;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final TextView categoryNameTextView;

  /**
   * Takes the two annotated views before the root, unlike the other bindings here, where the root
   * comes first.
   */
  public ItemStoreCategoryBinding(ImageView categoryImageView, TextView categoryNameTextView, CardView rootView, ImageView categoryImg, TextView categoryNameTV) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.categoryNameTextView = categoryNameTextView;
    this.categoryImg = categoryImg;
    this.categoryNameTV = categoryNameTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * All four views must exist. Example: a layout with categoryImageView and categoryNameTextView
   * but no categoryImg fails on the third lookup and reports categoryImg.
   */
  public static ItemStoreCategoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.categoryImageView;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }
      id = R.id.categoryNameTextView;
      TextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }
      id = R.id.categoryImg;
      ImageView categoryImg = ViewBindings.findChildViewById(rootView, id);
      if (categoryImg == null) {
        break missingId;
      }
      id = R.id.categoryNameTV;
      TextView categoryNameTV = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTV == null) {
        break missingId;
      }
      return new ItemStoreCategoryBinding(categoryImageView, categoryNameTextView, (CardView) rootView, categoryImg, categoryNameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
