/*
 * Binds the item_billboard_banner layout. Its root ConstraintLayout holds a BillboardBannerView
 * plus fifteen other children: one ConstraintLayout, thirteen LinearLayouts and one TextView.
 * Callers either use the inflate overloads or pass an existing root to bind, and both paths end in
 * bind. bind looks up all sixteen children in a fixed sequence and builds the binding only if
 * every one is found. Every field is final and set once by the constructor, and getRoot returns
 * the root ConstraintLayout.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import get.dukan.grocerydelivery.app.presentation.view.component.billboardBannerView.BillboardBannerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemBillboardBannerBinding implements ViewBinding {
  public final ConstraintLayout billboardBannerView;

  public final LinearLayout genericVendorSwimlaneView;

  public final LinearLayout heroSwimlaneView;

  public final LinearLayout matrixSwimlaneView;

  public final LinearLayout myAccountCariPrizeView;

  public final LinearLayout myAccountCariUnlimitedView;

  public final LinearLayout myAccountGenericEntryView;

  public final LinearLayout myFavouriteStoresCarouselView;

  public final LinearLayout myOrdersCarouselView;

  public final LinearLayout scrollableSwimlaneView;

  public final LinearLayout storesCarouselView;

  public final LinearLayout trackableOrderCarouselView;

  public final TextView versionTextView;

  public final LinearLayout verticalsMosaicView;

  public final LinearLayout verticalsView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BillboardBannerView billboardView;

  /**
   * The parameter order is the root, then billboardView, then the fifteen others in field
   * declaration order, and bind's call must match it. Most of them are LinearLayouts, so swapping
   * two still compiles and puts each view behind the other's field.
   */
  public ItemBillboardBannerBinding(ConstraintLayout rootView, BillboardBannerView billboardView, ConstraintLayout billboardBannerView, LinearLayout genericVendorSwimlaneView, LinearLayout heroSwimlaneView, LinearLayout matrixSwimlaneView, LinearLayout myAccountCariPrizeView, LinearLayout myAccountCariUnlimitedView, LinearLayout myAccountGenericEntryView, LinearLayout myFavouriteStoresCarouselView, LinearLayout myOrdersCarouselView, LinearLayout scrollableSwimlaneView, LinearLayout storesCarouselView, LinearLayout trackableOrderCarouselView, TextView versionTextView, LinearLayout verticalsMosaicView, LinearLayout verticalsView) {
    this.rootView = rootView;
    this.billboardView = billboardView;
    this.billboardBannerView = billboardBannerView;
    this.genericVendorSwimlaneView = genericVendorSwimlaneView;
    this.heroSwimlaneView = heroSwimlaneView;
    this.matrixSwimlaneView = matrixSwimlaneView;
    this.myAccountCariPrizeView = myAccountCariPrizeView;
    this.myAccountCariUnlimitedView = myAccountCariUnlimitedView;
    this.myAccountGenericEntryView = myAccountGenericEntryView;
    this.myFavouriteStoresCarouselView = myFavouriteStoresCarouselView;
    this.myOrdersCarouselView = myOrdersCarouselView;
    this.scrollableSwimlaneView = scrollableSwimlaneView;
    this.storesCarouselView = storesCarouselView;
    this.trackableOrderCarouselView = trackableOrderCarouselView;
    this.versionTextView = versionTextView;
    this.verticalsMosaicView = verticalsMosaicView;
    this.verticalsView = verticalsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent from which to generate layout params for the
   * root's layout_ attributes.
   */
  public static ItemBillboardBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBillboardBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated layout itself; with true it would
    // return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_billboard_banner, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sixteen lookups run in field order, and each sets id before it searches. The first null breaks
   * out with id naming that child, and the later lookups are skipped. For example, if
   * trackableOrderCarouselView is not found, the thirteenth lookup breaks and the message names
   * that id; versionTextView and the two vertical views were never checked.
   */
  public static ItemBillboardBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.billboardView;
      // findChildViewById searches the root's descendants, not the root itself. The result takes
      // the local's type, so a view with this id but a different class throws ClassCastException.
      BillboardBannerView billboardView = ViewBindings.findChildViewById(rootView, id);
      if (billboardView == null) {
        break missingId;
      }
      id = R.id.billboardBannerView;
      ConstraintLayout billboardBannerView = ViewBindings.findChildViewById(rootView, id);
      if (billboardBannerView == null) {
        break missingId;
      }
      id = R.id.genericVendorSwimlaneView;
      LinearLayout genericVendorSwimlaneView = ViewBindings.findChildViewById(rootView, id);
      if (genericVendorSwimlaneView == null) {
        break missingId;
      }
      id = R.id.heroSwimlaneView;
      LinearLayout heroSwimlaneView = ViewBindings.findChildViewById(rootView, id);
      if (heroSwimlaneView == null) {
        break missingId;
      }
      id = R.id.matrixSwimlaneView;
      LinearLayout matrixSwimlaneView = ViewBindings.findChildViewById(rootView, id);
      if (matrixSwimlaneView == null) {
        break missingId;
      }
      id = R.id.myAccountCariPrizeView;
      LinearLayout myAccountCariPrizeView = ViewBindings.findChildViewById(rootView, id);
      if (myAccountCariPrizeView == null) {
        break missingId;
      }
      id = R.id.myAccountCariUnlimitedView;
      LinearLayout myAccountCariUnlimitedView = ViewBindings.findChildViewById(rootView, id);
      if (myAccountCariUnlimitedView == null) {
        break missingId;
      }
      id = R.id.myAccountGenericEntryView;
      LinearLayout myAccountGenericEntryView = ViewBindings.findChildViewById(rootView, id);
      if (myAccountGenericEntryView == null) {
        break missingId;
      }
      id = R.id.myFavouriteStoresCarouselView;
      LinearLayout myFavouriteStoresCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (myFavouriteStoresCarouselView == null) {
        break missingId;
      }
      id = R.id.myOrdersCarouselView;
      LinearLayout myOrdersCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (myOrdersCarouselView == null) {
        break missingId;
      }
      id = R.id.scrollableSwimlaneView;
      LinearLayout scrollableSwimlaneView = ViewBindings.findChildViewById(rootView, id);
      if (scrollableSwimlaneView == null) {
        break missingId;
      }
      id = R.id.storesCarouselView;
      LinearLayout storesCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (storesCarouselView == null) {
        break missingId;
      }
      id = R.id.trackableOrderCarouselView;
      LinearLayout trackableOrderCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (trackableOrderCarouselView == null) {
        break missingId;
      }
      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }
      id = R.id.verticalsMosaicView;
      LinearLayout verticalsMosaicView = ViewBindings.findChildViewById(rootView, id);
      if (verticalsMosaicView == null) {
        break missingId;
      }
      id = R.id.verticalsView;
      LinearLayout verticalsView = ViewBindings.findChildViewById(rootView, id);
      if (verticalsView == null) {
        break missingId;
      }
      // The root is cast only now. A root that is not a ConstraintLayout passes all sixteen
      // lookups and then fails with ClassCastException.
      return new ItemBillboardBannerBinding((ConstraintLayout) rootView, billboardView, billboardBannerView, genericVendorSwimlaneView, heroSwimlaneView, matrixSwimlaneView, myAccountCariPrizeView, myAccountCariUnlimitedView, myAccountGenericEntryView, myFavouriteStoresCarouselView, myOrdersCarouselView, scrollableSwimlaneView, storesCarouselView, trackableOrderCarouselView, versionTextView, verticalsMosaicView, verticalsView);
    }
    // This is reached only through a break. getResourceName renders the id as package:type/name,
    // and a NullPointerException is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
