/*
 * Binds a CardView root with one required points text view. bind looks the text view up and throws
 * NullPointerException with its resource name when it is absent; otherwise it casts the root and
 * builds the binding.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import get.cari.bestfooddelivery.app.R;

public final class ItemPrizeCampaignPointsEarnedBinding implements ViewBinding {
  /**
   * Set from the cast root in bind. Unlike pointsTextView it carries no annotation, but it is
   * never null when built through bind.
   */
  public final CardView rootView;

  @NonNull
  public final TextView pointsTextView;

  public ItemPrizeCampaignPointsEarnedBinding(CardView rootView, TextView pointsTextView) {
    this.pointsTextView = pointsTextView;
    this.rootView = rootView;
  }

  // This binding keeps no root view, so there is none to return.
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizeCampaignPointsEarnedBinding bind(@NonNull View rootView) {
    // The lookup comes before the cast, so a missing text view is reported even when the root is
    // not a CardView.
    TextView pointsTextView = ViewBindings.findChildViewById(rootView, R.id.pointsTextView);
    if (pointsTextView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pointsTextView)));
    } else {
      // The cast only checks that the root is a CardView.
      CardView rootCardView = (CardView) rootView;

      return new ItemPrizeCampaignPointsEarnedBinding((CardView) rootView, pointsTextView);
    }
  }
}
