/*
 * Binds a product card layout whose root is a CardView and splits its views into required and
 * optional groups. Fifteen children, counting the nested max-quantity binding, must be present, or
 * binding fails with a NullPointerException naming the first absent id. Fourteen others are looked
 * up without a check and are stored as null when absent. The two-argument inflate does its own
 * lookups and also requires three container ids that it does not store. The three-argument inflate
 * and bind check only the fifteen.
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
import android.widget.Button;
import com.google.android.material.card.MaterialCardView;

public final class ItemProductFoodBinding implements ViewBinding {
  /**
   * The fourteen fields from here to unavailableText are optional. Both lookup paths store
   * whatever findChildViewById returns without a null check, so each may be null and must be
   * checked before use.
   */
  public final TextView amountText;

  public final Button deleteMultiButton;

  public final TextView descriptionText;

  /**
   * Typed as a plain View, unlike macQtyView below, which holds a nested binding.
   */
  public final View maxQtyBinding;

  public final Button minusMultiButton;

  public final TextView oldPriceText;

  public final Button plusMultiButton;

  public final Button plusSingleButton;

  public final TextView priceText;

  public final ImageView productImage;

  public final MaterialCardView rootCard;

  public final TextView titleText;

  public final View unavailableOverlay;

  public final TextView unavailableText;

  /**
   * The required fields start here. No binding is built while any of them is absent.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout amountControlContainer;

  @NonNull
  public final TextView amountTV;

  @NonNull
  public final ImageView deleteMultiBtn;

  /**
   * Holds a nested LayoutProductMaxQtyBinding built from the view with id macQtyView, not the view
   * itself.
   */
  @NonNull
  public final LayoutProductMaxQtyBinding macQtyView;

  @NonNull
  public final ImageView minusMultiBtn;

  @NonNull
  public final LinearLayout plusMinusController;

  @NonNull
  public final ImageView plusMultiBtn;

  @NonNull
  public final LinearLayout plusSingleBtn;

  @NonNull
  public final TextView productDescriptionTV;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productOldPriceTV;

  @NonNull
  public final TextView productPriceTV;

  @NonNull
  public final TextView productTitleTV;

  @NonNull
  public final View unavailableProductOverlay;

  @NonNull
  public final TextView unavailableProductTextView;

  /**
   * Takes the root and the fifteen required views first, then the fourteen optional ones, matching
   * the field groups. The calls in both lookup paths pass them in this order. Because many
   * parameters share the TextView, ImageView or Button types, a swapped argument compiles and
   * silently binds the wrong view.
   */
  public ItemProductFoodBinding(CardView rootView, FrameLayout amountControlContainer, TextView amountTV, ImageView deleteMultiBtn, LayoutProductMaxQtyBinding macQtyView, ImageView minusMultiBtn, LinearLayout plusMinusController, ImageView plusMultiBtn, LinearLayout plusSingleBtn, TextView productDescriptionTV, ImageView productImg, TextView productOldPriceTV, TextView productPriceTV, TextView productTitleTV, View unavailableProductOverlay, TextView unavailableProductTextView, TextView amountText, Button deleteMultiButton, TextView descriptionText, View maxQtyBinding, Button minusMultiButton, TextView oldPriceText, Button plusMultiButton, Button plusSingleButton, TextView priceText, ImageView productImage, MaterialCardView rootCard, TextView titleText, View unavailableOverlay, TextView unavailableText) {
    this.rootView = rootView;
    this.amountControlContainer = amountControlContainer;
    this.amountTV = amountTV;
    this.deleteMultiBtn = deleteMultiBtn;
    this.macQtyView = macQtyView;
    this.minusMultiBtn = minusMultiBtn;
    this.plusMinusController = plusMinusController;
    this.plusMultiBtn = plusMultiBtn;
    this.plusSingleBtn = plusSingleBtn;
    this.productDescriptionTV = productDescriptionTV;
    this.productImg = productImg;
    this.productOldPriceTV = productOldPriceTV;
    this.productPriceTV = productPriceTV;
    this.productTitleTV = productTitleTV;
    this.unavailableProductOverlay = unavailableProductOverlay;
    this.unavailableProductTextView = unavailableProductTextView;
    this.amountText = amountText;
    this.deleteMultiButton = deleteMultiButton;
    this.descriptionText = descriptionText;
    this.maxQtyBinding = maxQtyBinding;
    this.minusMultiButton = minusMultiButton;
    this.oldPriceText = oldPriceText;
    this.plusMultiButton = plusMultiButton;
    this.plusSingleButton = plusSingleButton;
    this.priceText = priceText;
    this.productImage = productImage;
    this.rootCard = rootCard;
    this.titleText = titleText;
    this.unavailableOverlay = unavailableOverlay;
    this.unavailableText = unavailableText;
  }

  /**
   * Inflates with the parent only for layout parameters, never attaches, and binds inline instead
   * of through bind. Besides the fifteen required children, it also demands
   * productContentContainer, productImgContainer and selectOptionsContainer. Those three are
   * looked up only to be checked and are not stored, so a layout without one of them fails here
   * but can still bind through bind.
   */
  @NonNull
  public static ItemProductFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_product_food, parent, false);
    // The id of the current lookup is kept so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.amountControlContainer;
      FrameLayout amountControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountControlContainer == null) {
        break missingId;
      }

      id = R.id.amountTV;
      TextView amountTV = ViewBindings.findChildViewById(rootView, id);
      if (amountTV == null) {
        break missingId;
      }

      id = R.id.deleteMultiBtn;
      ImageView deleteMultiBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteMultiBtn == null) {
        break missingId;
      }

      id = R.id.macQtyView;
      View macQtyView = ViewBindings.findChildViewById(rootView, id);
      if (macQtyView == null) {
        break missingId;
      }
      // Built only once macQtyView is known to exist. Anything the nested bind throws leaves this
      // method directly.
      LayoutProductMaxQtyBinding macQtyViewBinding = LayoutProductMaxQtyBinding.bind(macQtyView);

      id = R.id.minusMultiBtn;
      ImageView minusMultiBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusMultiBtn == null) {
        break missingId;
      }

      id = R.id.plusMinusController;
      LinearLayout plusMinusController = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusController == null) {
        break missingId;
      }

      id = R.id.plusMultiBtn;
      ImageView plusMultiBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusMultiBtn == null) {
        break missingId;
      }

      id = R.id.plusSingleBtn;
      LinearLayout plusSingleBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusSingleBtn == null) {
        break missingId;
      }

      // Checked but then discarded. If the view is present, the local is never read; if it is
      // absent, the whole inflate fails with this id.
      id = R.id.productContentContainer;
      LinearLayout productContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContentContainer == null) {
        break missingId;
      }

      id = R.id.productDescriptionTV;
      TextView productDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionTV == null) {
        break missingId;
      }

      id = R.id.productImg;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.productImgContainer;
      CardView productImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImgContainer == null) {
        break missingId;
      }

      id = R.id.productOldPriceTV;
      TextView productOldPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (productOldPriceTV == null) {
        break missingId;
      }

      id = R.id.productPriceTV;
      TextView productPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTV == null) {
        break missingId;
      }

      id = R.id.productTitleTV;
      TextView productTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTV == null) {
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

      // The optional views are looked up inside the argument list, after all the required checks
      // have passed, so their absence never reaches the error path. The root is cast to CardView
      // only at this point.
      return new ItemProductFoodBinding((CardView) rootView, amountControlContainer, amountTV,
          deleteMultiBtn, macQtyViewBinding, minusMultiBtn, plusMinusController, plusMultiBtn,
          plusSingleBtn, productDescriptionTV, productImg, productOldPriceTV, productPriceTV,
          productTitleTV, unavailableProductOverlay, unavailableProductTextView, ViewBindings.<TextView>findChildViewById(rootView, R.id.amountText), ViewBindings.<Button>findChildViewById(rootView, R.id.deleteMultiButton), ViewBindings.<TextView>findChildViewById(rootView, R.id.descriptionText), ViewBindings.<View>findChildViewById(rootView, R.id.maxQtyBinding), ViewBindings.<Button>findChildViewById(rootView, R.id.minusMultiButton), ViewBindings.<TextView>findChildViewById(rootView, R.id.oldPriceText), ViewBindings.<Button>findChildViewById(rootView, R.id.plusMultiButton), ViewBindings.<Button>findChildViewById(rootView, R.id.plusSingleButton), ViewBindings.<TextView>findChildViewById(rootView, R.id.priceText), ViewBindings.<ImageView>findChildViewById(rootView, R.id.productImage), ViewBindings.<MaterialCardView>findChildViewById(rootView, R.id.rootCard), ViewBindings.<TextView>findChildViewById(rootView, R.id.titleText), ViewBindings.<View>findChildViewById(rootView, R.id.unavailableOverlay), ViewBindings.<TextView>findChildViewById(rootView, R.id.unavailableText));
    }
    // id names the failed required lookup; the optional lookups never break, so they can never be
    // named here. For example, a layout without plusSingleBtn passes seven checks, and the message
    // ends with id/plusSingleBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root keeps no layout parameters from a parent.
   */
  public static ItemProductFoodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Binding goes through bind, which checks fifteen
   * ids, not the eighteen that the two-argument inflate checks.
   */
  public static ItemProductFoodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a tree that is already inflated. It runs the fifteen required lookups first, each of
   * which ends the block on null, and then the fourteen optional ones.
   */
  public static ItemProductFoodBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.amountControlContainer;
      FrameLayout amountControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountControlContainer == null) {
        break missingId;
      }
      id = R.id.amountTV;
      TextView amountTV = ViewBindings.findChildViewById(rootView, id);
      if (amountTV == null) {
        break missingId;
      }
      id = R.id.deleteMultiBtn;
      ImageView deleteMultiBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteMultiBtn == null) {
        break missingId;
      }
      // The include is found as a plain View under a name with a trailing underscore, so that the
      // name macQtyView can hold the nested binding built from it.
      id = R.id.macQtyView;
      View macQtyView_ = ViewBindings.findChildViewById(rootView, id);
      if (macQtyView_ == null) {
        break missingId;
      }
      LayoutProductMaxQtyBinding macQtyView = LayoutProductMaxQtyBinding.bind(macQtyView_);
      id = R.id.minusMultiBtn;
      ImageView minusMultiBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusMultiBtn == null) {
        break missingId;
      }
      id = R.id.plusMinusController;
      LinearLayout plusMinusController = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusController == null) {
        break missingId;
      }
      id = R.id.plusMultiBtn;
      ImageView plusMultiBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusMultiBtn == null) {
        break missingId;
      }
      id = R.id.plusSingleBtn;
      LinearLayout plusSingleBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusSingleBtn == null) {
        break missingId;
      }
      id = R.id.productDescriptionTV;
      TextView productDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionTV == null) {
        break missingId;
      }
      id = R.id.productImg;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }
      id = R.id.productOldPriceTV;
      TextView productOldPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (productOldPriceTV == null) {
        break missingId;
      }
      id = R.id.productPriceTV;
      TextView productPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTV == null) {
        break missingId;
      }
      id = R.id.productTitleTV;
      TextView productTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTV == null) {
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
      id = R.id.amountText;
      // Each optional result goes into the binding as it is, null included.
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      id = R.id.deleteMultiButton;
      Button deleteMultiButton = ViewBindings.findChildViewById(rootView, id);
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      id = R.id.maxQtyBinding;
      View maxQtyBinding = ViewBindings.findChildViewById(rootView, id);
      id = R.id.minusMultiButton;
      Button minusMultiButton = ViewBindings.findChildViewById(rootView, id);
      id = R.id.oldPriceText;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      id = R.id.plusMultiButton;
      Button plusMultiButton = ViewBindings.findChildViewById(rootView, id);
      id = R.id.plusSingleButton;
      Button plusSingleButton = ViewBindings.findChildViewById(rootView, id);
      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      id = R.id.rootCard;
      // If the layout has no rootCard, this is null and the binding is still returned, with its
      // rootCard field null.
      MaterialCardView rootCard = ViewBindings.findChildViewById(rootView, id);
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      id = R.id.unavailableOverlay;
      View unavailableOverlay = ViewBindings.findChildViewById(rootView, id);
      id = R.id.unavailableText;
      TextView unavailableText = ViewBindings.findChildViewById(rootView, id);
      // Uses the same argument order as the constructor: the root cast to CardView, then the
      // required views with the nested macQtyView binding fourth, then the optional views.
      return new ItemProductFoodBinding((CardView) rootView, amountControlContainer, amountTV, deleteMultiBtn, macQtyView, minusMultiBtn, plusMinusController, plusMultiBtn, plusSingleBtn, productDescriptionTV, productImg, productOldPriceTV, productPriceTV, productTitleTV, unavailableProductOverlay, unavailableProductTextView, amountText, deleteMultiButton, descriptionText, maxQtyBinding, minusMultiButton, oldPriceText, plusMultiButton, plusSingleButton, priceText, productImage, rootCard, titleText, unavailableOverlay, unavailableText);
    }
    // Converts the id of the failed required lookup into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
