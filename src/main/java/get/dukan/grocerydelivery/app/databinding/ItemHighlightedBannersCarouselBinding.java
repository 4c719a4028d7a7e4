/*
 * Binds a ConstraintLayout layout that holds one HighlightedBannersCarouselView, found under the
 * id highlighted_banners_carousel_view. There are two inflation paths. The two-argument inflate
 * does its own lookup and never attaches the root. The three-argument inflate can add the root to
 * the parent and then calls bind, which repeats the same single lookup.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.presentation.view.component.highlightedBannersView.HighlightedBannersCarouselView;

public final class ItemHighlightedBannersCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HighlightedBannersCarouselView bannersCarouselView;

  public ItemHighlightedBannersCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull HighlightedBannersCarouselView bannersCarouselView) {
    this.rootView = rootView;
    this.bannersCarouselView = bannersCarouselView;
  }

  /**
   * Inflates under the parent only to get layout parameters. The root is never added to the
   * parent, so the caller must attach it.
   */
  @NonNull
  public static ItemHighlightedBannersCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_highlighted_banners_carousel, parent, false);
    // The id of the current lookup is kept so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.highlighted_banners_carousel_view;
      HighlightedBannersCarouselView bannersCarouselView =
          ViewBindings.findChildViewById(rootView, id);
      if (bannersCarouselView == null) {
        break missingId;
      }

      return new ItemHighlightedBannersCarouselBinding((ConstraintLayout) rootView,
          bannersCarouselView);
    }
    // Here id is R.id.highlighted_banners_carousel_view, the only view this layout requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves to the three-argument overload because of the extra false. The result is an
   * unattached root, just as the two-argument overload would give with a null parent.
   */
  public static ItemHighlightedBannersCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHighlightedBannersCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_highlighted_banners_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs the same lookup as the two-argument inflate, so a layout without the carousel fails
   * with the same message from either path.
   */
  public static ItemHighlightedBannersCarouselBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.highlighted_banners_carousel_view;
      HighlightedBannersCarouselView bannersCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (bannersCarouselView == null) {
        break missingId;
      }
      return new ItemHighlightedBannersCarouselBinding((ConstraintLayout) rootView, bannersCarouselView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
