/*
 * Binds item_product_vertical, a CardView product row with amount controls, a description, name,
 * price and old-price texts, an image carousel, an unavailable overlay, a nested max-quantity
 * binding and a progress bar. Both factories walk required ids in a fixed order, leave a labelled
 * block on the first null, and throw NullPointerException naming that id. The two-argument inflate
 * also requires priceContainer, productContentContainer, productImgContainerCardView and
 * selectOptionsContainer, none of which bind checks. rootCardView and sectionTitleTextView are
 * optional in both and stay null when absent. progressBar is not passed in at all; the constructor
 * finds it on the root.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.material.card.MaterialCardView;

public final class ItemProductVerticalBinding implements ViewBinding {
  /**
   * Found under the rootCardView id within the root, so it is null when the layout lacks that id.
   */
  public final MaterialCardView rootCardView;

  public final TextView sectionTitleTextView;

  /**
   * The inflated root. Both factories cast it to CardView after the required lookups succeed, so a
   * MaterialCardView root also passes.
   */
  @NonNull
  public final CardView rootView;

  /**
   * Typed LinearLayout here, whereas the grid binding's field of the same name is an ImageView. A
   * view of another type under addSingleBtn fails the typed assignment with ClassCastException.
   */
  @NonNull
  public final LinearLayout addSingleButton;

  @NonNull
  public final FrameLayout amountControlContainer;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final ImageView deleteMultiButton;

  /**
   * Built from the maxQtyView child inside the factories, before the later lookups run.
   */
  @NonNull
  public final LayoutProductMaxQtyBinding maxQtyBinding;

  @NonNull
  public final ImageView minusMultiButton;

  @NonNull
  public final LinearLayout plusMinusController;

  @NonNull
  public final ImageView plusMultiButton;

  @NonNull
  public final TextView productDescriptionTextView;

  @NonNull
  public final ImageCarouselView productImageCarousel;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView productOldPriceTextView;

  @NonNull
  public final TextView productPriceTextView;

  @NonNull
  public final View unavailableProductOverlay;

  @NonNull
  public final TextView unavailableProductTextView;

  /**
   * Looked up in the constructor with findViewById, so every factory path sets it. It is null when
   * the layout has no progressBar id.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Parameters follow field order except the last two, rootCardView and sectionTitleTextView.
   * There is no progressBar parameter.
   */
  public ItemProductVerticalBinding(CardView rootView, LinearLayout addSingleButton, FrameLayout amountControlContainer, TextView amountTextView, ImageView deleteMultiButton, LayoutProductMaxQtyBinding maxQtyBinding, ImageView minusMultiButton, LinearLayout plusMinusController, ImageView plusMultiButton, TextView productDescriptionTextView, ImageCarouselView productImageCarousel, TextView productNameTextView, TextView productOldPriceTextView, TextView productPriceTextView, View unavailableProductOverlay, TextView unavailableProductTextView, MaterialCardView rootCardView, TextView sectionTitleTextView) {
    this.rootView = rootView;
    this.addSingleButton = addSingleButton;
    this.amountControlContainer = amountControlContainer;
    this.amountTextView = amountTextView;
    this.deleteMultiButton = deleteMultiButton;
    this.maxQtyBinding = maxQtyBinding;
    this.minusMultiButton = minusMultiButton;
    this.plusMinusController = plusMinusController;
    this.plusMultiButton = plusMultiButton;
    this.productDescriptionTextView = productDescriptionTextView;
    this.productImageCarousel = productImageCarousel;
    this.productNameTextView = productNameTextView;
    this.productOldPriceTextView = productOldPriceTextView;
    this.productPriceTextView = productPriceTextView;
    this.unavailableProductOverlay = unavailableProductOverlay;
    this.unavailableProductTextView = unavailableProductTextView;
    // findViewById searches the root and its whole subtree, so a progress bar nested anywhere
    // under the card is found.
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.rootCardView = rootCardView;
    this.sectionTitleTextView = sectionTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with parent only supplying layout parameters. Nineteen required ids are
   * checked in order, and id always holds the one being tried, so a break leaves it naming the
   * missing view.
   */
  @NonNull
  public static ItemProductVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_product_vertical, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.addSingleBtn;
      LinearLayout addSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (addSingleButton == null) {
        break missingId;
      }

      id = R.id.amountControlContainer;
      FrameLayout amountControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountControlContainer == null) {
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

      // The nested binding is created as soon as the child is found, so it exists before the
      // remaining ids are checked.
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

      // This, productContentContainer, productImgContainerCardView and selectOptionsContainer are
      // required only on this path. bind never looks them up, so a layout lacking one of them
      // fails here but binds through bind.
      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.productContentContainer;
      LinearLayout productContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContentContainer == null) {
        break missingId;
      }

      id = R.id.productDescriptionTV;
      TextView productDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.productImgContainer;
      ImageCarouselView productImageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (productImageCarousel == null) {
        break missingId;
      }

      // Checked as a CardView, so a different view type under this id fails the typed assignment
      // with ClassCastException.
      id = R.id.productImgContainerCardView;
      CardView productImgContainerCardView = ViewBindings.findChildViewById(rootView, id);
      if (productImgContainerCardView == null) {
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

      id = R.id.selectOptionsContainer;
      LinearLayout selectOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionsContainer == null) {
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

      // The two trailing lookups are unchecked, so rootCardView and sectionTitleTextView are null
      // when absent.
      return new ItemProductVerticalBinding((CardView) rootView, addSingleButton,
          amountControlContainer, amountTextView, deleteMultiButton, maxQtyBinding, minusMultiButton,
          plusMinusController, plusMultiButton, productDescriptionTextView, productImageCarousel,
          productNameTextView, productOldPriceTextView, productPriceTextView,
          unavailableProductOverlay, unavailableProductTextView, ViewBindings.<MaterialCardView>findChildViewById(rootView, R.id.rootCardView), ViewBindings.<TextView>findChildViewById(rootView, R.id.sectionTitleTextView));
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemProductVerticalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The root is added before bind, so a
   * failing bind leaves it attached.
   */
  public static ItemProductVerticalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks fifteen required ids. Example: a layout that lacks only productDescriptionTV passes the
   * first eight lookups and fails on the ninth, and the message names productDescriptionTV's
   * resource.
   */
  public static ItemProductVerticalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addSingleBtn;
      LinearLayout addSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (addSingleButton == null) {
        break missingId;
      }
      id = R.id.amountControlContainer;
      FrameLayout amountControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountControlContainer == null) {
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
      id = R.id.productDescriptionTV;
      TextView productDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionTextView == null) {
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
      id = R.id.rootCardView;
      MaterialCardView rootCardView = ViewBindings.findChildViewById(rootView, id);
      id = R.id.sectionTitleTextView;
      TextView sectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      // The cast to CardView happens here, after all fifteen required views were found.
      return new ItemProductVerticalBinding((CardView) rootView, addSingleButton, amountControlContainer, amountTextView, deleteMultiButton, maxQtyBinding, minusMultiButton, plusMinusController, plusMultiButton, productDescriptionTextView, productImageCarousel, productNameTextView, productOldPriceTextView, productPriceTextView, unavailableProductOverlay, unavailableProductTextView, rootCardView, sectionTitleTextView);
    }
    // The resource name of the failed id forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
