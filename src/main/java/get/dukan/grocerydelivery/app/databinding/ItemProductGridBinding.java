/*
 * Binds item_product_grid, a CardView product tile with add, plus, minus and delete buttons, an
 * amount text, name, price and old-price texts, an image carousel, an unavailable overlay with its
 * text, and a nested max-quantity binding. Both factories walk the ids in the same order, leave a
 * labelled block on the first null lookup, and throw NullPointerException with that id's resource
 * name. The two-argument inflate also requires priceContainer, which bind does not check; both
 * treat sectionTitleTextView as optional. The nested maxQtyBinding is built by
 * LayoutProductMaxQtyBinding.bind on the found child, inside these factories.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.presentation.view.component.imageCarouselView.ImageCarouselView;

public final class ItemProductGridBinding implements ViewBinding {
  /**
   * Null when the layout has no sectionTitleTextView, which both factories accept.
   */
  public final TextView sectionTitleTextView;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView addSingleButton;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final ImageView deleteMultiButton;

  /**
   * A binding of its own over the maxQtyView child, created during this binding's lookup.
   */
  @NonNull
  public final LayoutProductMaxQtyBinding maxQtyBinding;

  @NonNull
  public final ImageView minusMultiButton;

  /**
   * The LinearLayout holding the plus and minus buttons, found by the plusMinusController id.
   */
  @NonNull
  public final LinearLayout plusMinusController;

  @NonNull
  public final ImageView plusMultiButton;

  /**
   * Found under the productImgContainer id, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageCarouselView productImageCarousel;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView productOldPriceTextView;

  @NonNull
  public final TextView productPriceTextView;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View unavailableProductOverlay;

  @NonNull
  public final TextView unavailableProductTextView;

  /**
   * Parameters follow field order except sectionTitleTextView, which comes last.
   */
  public ItemProductGridBinding(CardView rootView, ImageView addSingleButton, TextView amountTextView, ImageView deleteMultiButton, LayoutProductMaxQtyBinding maxQtyBinding, ImageView minusMultiButton, LinearLayout plusMinusController, ImageView plusMultiButton, ImageCarouselView productImageCarousel, TextView productNameTextView, TextView productOldPriceTextView, TextView productPriceTextView, View unavailableProductOverlay, TextView unavailableProductTextView, TextView sectionTitleTextView) {
    this.rootView = rootView;
    this.addSingleButton = addSingleButton;
    this.amountTextView = amountTextView;
    this.deleteMultiButton = deleteMultiButton;
    this.maxQtyBinding = maxQtyBinding;
    this.minusMultiButton = minusMultiButton;
    this.plusMinusController = plusMinusController;
    this.plusMultiButton = plusMultiButton;
    this.productImageCarousel = productImageCarousel;
    this.productNameTextView = productNameTextView;
    this.productOldPriceTextView = productOldPriceTextView;
    this.productPriceTextView = productPriceTextView;
    this.unavailableProductOverlay = unavailableProductOverlay;
    this.unavailableProductTextView = unavailableProductTextView;
    this.sectionTitleTextView = sectionTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, with parent only supplying layout parameters. Fourteen required
   * ids are checked in order, and id always holds the one being tried, so a break leaves it naming
   * the missing view.
   */
  @NonNull
  public static ItemProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_product_grid, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.addSingleBtn;
      ImageView addSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (addSingleButton == null) {
        break missingId;
      }

      id = R.id.amountTV;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.deleteMultiBtn;
      ImageView deleteMultiButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteMultiButton == null) {
        break missingId;
      }

      // The child is fetched as a plain View and wrapped by LayoutProductMaxQtyBinding.bind right
      // after, so that nested binding is built before the later ids are checked.
      id = R.id.maxQtyView;
      View maxQtyView = ViewBindings.findChildViewById(rootView, id);
      if (maxQtyView == null) {
        break missingId;
      }
      LayoutProductMaxQtyBinding maxQtyBinding = LayoutProductMaxQtyBinding.bind(maxQtyView);

      id = R.id.minusMultiBtn;
      ImageView minusMultiButton = ViewBindings.findChildViewById(rootView, id);
      if (minusMultiButton == null) {
        break missingId;
      }

      id = R.id.plusMinusController;
      LinearLayout plusMinusController = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusController == null) {
        break missingId;
      }

      id = R.id.plusMultiBtn;
      ImageView plusMultiButton = ViewBindings.findChildViewById(rootView, id);
      if (plusMultiButton == null) {
        break missingId;
      }

      // Required by this factory only. bind does not look it up, so a layout without it fails here
      // but binds through bind.
      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.productImgContainer;
      ImageCarouselView productImageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (productImageCarousel == null) {
        break missingId;
      }

      id = R.id.productNameTV;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productOldPriceTV;
      TextView productOldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productOldPriceTextView == null) {
        break missingId;
      }

      id = R.id.productPriceTV;
      TextView productPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextView == null) {
        break missingId;
      }

      id = R.id.unavailableProductOverlay;
      View unavailableProductOverlay = ViewBindings.findChildViewById(rootView, id);
      if (unavailableProductOverlay == null) {
        break missingId;
      }

      id = R.id.unavailableProductTextView;
      TextView unavailableProductTextView = ViewBindings.findChildViewById(rootView, id);
      if (unavailableProductTextView == null) {
        break missingId;
      }

      // sectionTitleTextView is looked up without a check and passed as null when absent.
      return new ItemProductGridBinding((CardView) rootView, addSingleButton, amountTextView,
          deleteMultiButton, maxQtyBinding, minusMultiButton, plusMinusController, plusMultiButton,
          productImageCarousel, productNameTextView, productOldPriceTextView, productPriceTextView,
          unavailableProductOverlay, unavailableProductTextView, ViewBindings.<TextView>findChildViewById(rootView, R.id.sectionTitleTextView));
    }
    // id holds the last id assigned before the break, which is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemProductGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent must be non-null when attachToParent is true. The view is added before bind runs, so a
   * bind failure leaves it attached.
   */
  public static ItemProductGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks thirteen required ids, the same order as the two-argument inflate without
   * priceContainer. Example: a layout lacking only amountTV fails on the second lookup, and the
   * message names amountTV's resource.
   */
  public static ItemProductGridBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addSingleBtn;
      ImageView addSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (addSingleButton == null) {
        break missingId;
      }
      id = R.id.amountTV;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }
      id = R.id.deleteMultiBtn;
      ImageView deleteMultiButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteMultiButton == null) {
        break missingId;
      }
      id = R.id.maxQtyView;
      // Holds the raw maxQtyView child. The nested binding is built from it on the next line.
      View maxQtyBinding_ = ViewBindings.findChildViewById(rootView, id);
      if (maxQtyBinding_ == null) {
        break missingId;
      }
      LayoutProductMaxQtyBinding maxQtyBinding = LayoutProductMaxQtyBinding.bind(maxQtyBinding_);
      id = R.id.minusMultiBtn;
      ImageView minusMultiButton = ViewBindings.findChildViewById(rootView, id);
      if (minusMultiButton == null) {
        break missingId;
      }
      id = R.id.plusMinusController;
      LinearLayout plusMinusController = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusController == null) {
        break missingId;
      }
      id = R.id.plusMultiBtn;
      ImageView plusMultiButton = ViewBindings.findChildViewById(rootView, id);
      if (plusMultiButton == null) {
        break missingId;
      }
      id = R.id.productImgContainer;
      ImageCarouselView productImageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (productImageCarousel == null) {
        break missingId;
      }
      id = R.id.productNameTV;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }
      id = R.id.productOldPriceTV;
      TextView productOldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productOldPriceTextView == null) {
        break missingId;
      }
      id = R.id.productPriceTV;
      TextView productPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextView == null) {
        break missingId;
      }
      id = R.id.unavailableProductOverlay;
      View unavailableProductOverlay = ViewBindings.findChildViewById(rootView, id);
      if (unavailableProductOverlay == null) {
        break missingId;
      }
      id = R.id.unavailableProductTextView;
      TextView unavailableProductTextView = ViewBindings.findChildViewById(rootView, id);
      if (unavailableProductTextView == null) {
        break missingId;
      }
      // Optional, as in inflate(inflater, parent): a layout without them still binds.
      id = R.id.sectionTitleTextView;
      TextView sectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      // The root is cast to CardView only now, after every required lookup passed.
      return new ItemProductGridBinding((CardView) rootView, addSingleButton, amountTextView, deleteMultiButton, maxQtyBinding, minusMultiButton, plusMinusController, plusMultiButton, productImageCarousel, productNameTextView, productOldPriceTextView, productPriceTextView, unavailableProductOverlay, unavailableProductTextView, sectionTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
