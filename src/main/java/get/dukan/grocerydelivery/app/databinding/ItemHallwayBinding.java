/*
 * Binds item_hallway: a CardView root containing a second CardView, a ShapeableImageView, a
 * TextView and a ConstraintLayout with id hallway. Inflation delegates to bind, which needs all
 * four children and then casts the root to CardView.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemHallwayBinding implements ViewBinding {
  public final ConstraintLayout hallway;

  /**
   * There are two CardView fields. rootView is the view passed to bind and returned by getRoot,
   * while cardView is a descendant found by id, so in a binding built by bind they are separate
   * objects.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView textView;

  public ItemHallwayBinding(CardView rootView, CardView cardView, ShapeableImageView imageView, TextView textView, ConstraintLayout hallway) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.textView = textView;
    this.hallway = hallway;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  public static ItemHallwayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHallwayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself; it is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hallway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is cardView, imageView, textView, hallway. With an absent imageView, for
   * instance, the message names imageView, and textView and hallway are never looked up.
   */
  public static ItemHallwayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.hallway;
      ConstraintLayout hallway = ViewBindings.findChildViewById(rootView, id);
      if (hallway == null) {
        break missingId;
      }
      return new ItemHallwayBinding((CardView) rootView, cardView, imageView, textView, hallway);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
