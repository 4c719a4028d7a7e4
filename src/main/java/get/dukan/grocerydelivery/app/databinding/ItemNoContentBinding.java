/*
 * Binds item_no_content and exposes five children of its root: two ConstraintLayouts
 * (bannersCarouselView, unlimitedAccount) and three LinearLayouts (customerProfile,
 * myFavoriteStoresCarouselView, myOrdersCarouselView). All three inflate overloads end in the
 * three-argument one, which inflates detached, attaches on request and calls bind. The root is
 * kept as a plain View with no cast, and the private constructor leaves inflate and bind as the
 * only ways to build an instance.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemNoContentBinding implements ViewBinding {
  /**
   * None of the five child fields is annotated, but bind builds an instance only when all five are
   * found.
   */
  public final ConstraintLayout bannersCarouselView;

  public final LinearLayout customerProfile;

  public final LinearLayout myFavoriteStoresCarouselView;

  public final LinearLayout myOrdersCarouselView;

  public final ConstraintLayout unlimitedAccount;

  /**
   * Typed as View and never cast, so bind accepts a root of any class.
   */
  @NonNull
  private final View rootView;

  private ItemNoContentBinding(View rootView, ConstraintLayout bannersCarouselView, LinearLayout customerProfile, LinearLayout myFavoriteStoresCarouselView, LinearLayout myOrdersCarouselView, ConstraintLayout unlimitedAccount) {
    this.rootView = rootView;
    this.bannersCarouselView = bannersCarouselView;
    this.customerProfile = customerProfile;
    this.myFavoriteStoresCarouselView = myFavoriteStoresCarouselView;
    this.myOrdersCarouselView = myOrdersCarouselView;
    this.unlimitedAccount = unlimitedAccount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static ItemNoContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNoContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a parent only for layout params and never attaches; it matches the three-argument
   * overload with attachToParent false.
   */
  public static ItemNoContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Five lookups run in field declaration order, and the first one not found decides the message.
   * For example, an absent customerProfile stops the search before the last three lookups.
   */
  public static ItemNoContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bannersCarouselView;
      ConstraintLayout bannersCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (bannersCarouselView == null) {
        break missingId;
      }
      id = R.id.customerProfile;
      LinearLayout customerProfile = ViewBindings.findChildViewById(rootView, id);
      if (customerProfile == null) {
        break missingId;
      }
      id = R.id.myFavoriteStoresCarouselView;
      LinearLayout myFavoriteStoresCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (myFavoriteStoresCarouselView == null) {
        break missingId;
      }
      id = R.id.myOrdersCarouselView;
      LinearLayout myOrdersCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (myOrdersCarouselView == null) {
        break missingId;
      }
      id = R.id.unlimitedAccount;
      ConstraintLayout unlimitedAccount = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedAccount == null) {
        break missingId;
      }
      // The root is passed as is; only the children's classes are checked, through the typed
      // locals above.
      return new ItemNoContentBinding(rootView, bannersCarouselView, customerProfile, myFavoriteStoresCarouselView, myOrdersCarouselView, unlimitedAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
