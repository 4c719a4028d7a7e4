package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for one vertical item. The card is both the cardView field and the root that getRoot
 * returns, so they are always the same object.
 */
public final class ItemAllVerticalBinding implements ViewBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView textView;

  public ItemAllVerticalBinding(@NonNull CardView cardView, @NonNull ShapeableImageView imageView,
      @NonNull TextView textView) {
    this.cardView = cardView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return cardView;
  }
}
