/*
 * Binds a card layout that holds two image views and two text views, either by inflating it with
 * the inflate overloads or by wrapping an existing tree with bind. Both inflate overloads end in
 * bind, which requires all four children and a CardView root.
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
import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemAllSubVerticalBinding implements ViewBinding {
  public final ImageView verticalImageView;

  public final TextView verticalNameTextView;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView textView;

  public ItemAllSubVerticalBinding(CardView rootView, ShapeableImageView imageView, TextView textView, ImageView verticalImageView, TextView verticalNameTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.verticalImageView = verticalImageView;
    this.verticalNameTextView = verticalNameTextView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent by passing null and false, so the root gets no layout parameters
   * from a parent and is not attached.
   */
  public static ItemAllSubVerticalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, then adds the root to the parent itself.
   * With a non-null parent, the inflater still builds the root's layout parameters from that
   * parent. attachToParent true requires a non-null parent.
   */
  public static ItemAllSubVerticalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_sub_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the four ids in order and stops at the first absent one, whose name goes into the
   * NullPointerException message.
   */
  public static ItemAllSubVerticalBinding bind(View rootView) {
    int id;
    missingId: {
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
      id = R.id.verticalImageView;
      ImageView verticalImageView = ViewBindings.findChildViewById(rootView, id);
      if (verticalImageView == null) {
        break missingId;
      }
      id = R.id.verticalNameTextView;
      TextView verticalNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (verticalNameTextView == null) {
        break missingId;
      }
      return new ItemAllSubVerticalBinding((CardView) rootView, imageView, textView, verticalImageView, verticalNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
