/*
 * Binds item_key_value: a ConstraintLayout root with seven children under snake_case ids and four
 * more under the camelCase ids keyTV, oldValueTextView, paidByTV and valueTV. The construction
 * paths differ in what they demand. The two-argument inflate requires only the seven snake_case
 * children and stores whatever the four camelCase lookups return, null included. bind, and the
 * three-argument inflate that calls it, require all eleven.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.presentation.view.component.UnlimitedLabelView;

public final class ItemKeyValueBinding implements ViewBinding {
  public final TextView keyTV;

  public final TextView oldValueTextView;

  public final TextView paidByTV;

  public final TextView valueTV;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView dividerImageView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView keyTextView;

  @NonNull
  public final TextView strikethroughValueTextView;

  @NonNull
  public final UnlimitedLabelView unlimitedBadgeView;

  @NonNull
  public final TextView valueTextView;

  /**
   * The parameter infoImage is stored in infoImageView. All eleven children after the root are
   * positional and eight of them are TextViews, so a reordered call still compiles.
   */
  public ItemKeyValueBinding(ConstraintLayout rootView, TextView descriptionTextView, ImageView dividerImageView, ImageView infoImage, TextView keyTextView, TextView strikethroughValueTextView, UnlimitedLabelView unlimitedBadgeView, TextView valueTextView, TextView keyTV, TextView oldValueTextView, TextView paidByTV, TextView valueTV) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.dividerImageView = dividerImageView;
    this.infoImageView = infoImage;
    this.keyTextView = keyTextView;
    this.strikethroughValueTextView = strikethroughValueTextView;
    this.unlimitedBadgeView = unlimitedBadgeView;
    this.valueTextView = valueTextView;
    this.keyTV = keyTV;
    this.oldValueTextView = oldValueTextView;
    this.paidByTV = paidByTV;
    this.valueTV = valueTV;
  }

  /**
   * This overload never attaches to parent and checks only seven ids. The result may have null
   * keyTV, oldValueTextView, paidByTV and valueTV, so callers of this path must null-check those
   * four.
   */
  @NonNull
  public static ItemKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only supplies layout params here. With attachToRoot false, the returned view is the
    // layout root, which the lookups below search.
    View root = inflater.inflate(R.layout.item_key_value, parent, false);
    int id;
    missingId: {
      // Seven required lookups run in the same order as bind's first seven, and the first one not
      // found breaks out with id still naming it.
      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(root, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.divider_image_view;
      ImageView dividerImageView = ViewBindings.findChildViewById(root, id);
      if (dividerImageView == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(root, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.key_text_view;
      TextView keyTextView = ViewBindings.findChildViewById(root, id);
      if (keyTextView == null) {
        break missingId;
      }

      id = R.id.strikethrough_value_text_view;
      TextView strikethroughValueTextView = ViewBindings.findChildViewById(root, id);
      if (strikethroughValueTextView == null) {
        break missingId;
      }

      id = R.id.unlimited_badge_view;
      UnlimitedLabelView unlimitedBadgeView = ViewBindings.findChildViewById(root, id);
      if (unlimitedBadgeView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(root, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The four camelCase lookups run inline with no null check, so an absent view becomes a null
      // field rather than an exception. A view of the wrong class there still throws
      // ClassCastException, because the result is passed as a TextView.
      return new ItemKeyValueBinding((ConstraintLayout) root, descriptionTextView,
          dividerImageView, infoImage, keyTextView, strikethroughValueTextView,
          unlimitedBadgeView, valueTextView, ViewBindings.<TextView>findChildViewById(root, R.id.keyTV), ViewBindings.<TextView>findChildViewById(root, R.id.oldValueTextView), ViewBindings.<TextView>findChildViewById(root, R.id.paidByTV), ViewBindings.<TextView>findChildViewById(root, R.id.valueTV));
    }
    // Reachable only from a break in the block above, so id names one of the seven snake_case
    // views.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemKeyValueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemKeyValueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // This path inflates the same layout but leaves every check to bind, so here all eleven
    // children are required.
    View root = inflater.inflate(R.layout.item_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eleven lookups run here: the seven that the two-argument inflate also checks, then keyTV,
   * oldValueTextView, paidByTV and valueTV. A layout without paidByTV, for example, binds through
   * inflate(inflater, parent) with a null paidByTV, but throws here with paidByTV in the message.
   */
  public static ItemKeyValueBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }
      id = R.id.divider_image_view;
      ImageView dividerImageView = ViewBindings.findChildViewById(rootView, id);
      if (dividerImageView == null) {
        break missingId;
      }
      id = R.id.info_image;
      // The local is infoImageView while the resource id is info_image; the id is what the layout
      // has to contain.
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }
      id = R.id.key_text_view;
      TextView keyTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyTextView == null) {
        break missingId;
      }
      id = R.id.strikethrough_value_text_view;
      TextView strikethroughValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (strikethroughValueTextView == null) {
        break missingId;
      }
      id = R.id.unlimited_badge_view;
      UnlimitedLabelView unlimitedBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedBadgeView == null) {
        break missingId;
      }
      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }
      id = R.id.keyTV;
      TextView keyTV = ViewBindings.findChildViewById(rootView, id);
      if (keyTV == null) {
        break missingId;
      }
      id = R.id.oldValueTextView;
      TextView oldValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldValueTextView == null) {
        break missingId;
      }
      id = R.id.paidByTV;
      TextView paidByTV = ViewBindings.findChildViewById(rootView, id);
      if (paidByTV == null) {
        break missingId;
      }
      id = R.id.valueTV;
      TextView valueTV = ViewBindings.findChildViewById(rootView, id);
      if (valueTV == null) {
        break missingId;
      }
      return new ItemKeyValueBinding((ConstraintLayout) rootView, descriptionTextView, dividerImageView, infoImageView, keyTextView, strikethroughValueTextView, unlimitedBadgeView, valueTextView, keyTV, oldValueTextView, paidByTV, valueTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
