/*
 * Binds a product row layout whose root is a ConstraintLayout, with thirteen required children
 * (one of them the nested max-quantity binding) and thirteen optional ones. A required child that
 * is absent stops binding with a NullPointerException naming its id, while optional children are
 * stored even when null. The two-argument inflate does its own lookups and also requires
 * offerAmountTV and offerImg, which it checks and then discards. The three-argument inflate goes
 * through bind, which does not look for those two.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import get.cari.bestfooddelivery.app.R;
import android.widget.Button;

public final class ItemProductGroceryBinding implements ViewBinding {
  /**
   * This field and the twelve after it are optional. They are stored straight from
   * findChildViewById, so any of them may be null.
   */
  public final TextView amountText;

  public final Button deleteMultiButton;

  public final TextView descriptionText;

  public final View maxQtyBinding;

  public final Button minusMultiButton;

  public final TextView oldPriceText;

  /**
   * Typed as a plain View, while the required plusImgSingle below is an ImageView. Callers that
   * need ImageView methods must use plusImgSingle or cast.
   */
  public final View plusImageSingle;

  public final Button plusMultiButton;

  public final TextView priceText;

  public final ImageView productImage;

  public final LinearLayout rootLayout;

  public final View unavailableOverlay;

  public final TextView unavailableText;

  /**
   * The required fields begin here. A binding is built only once every one of them has been found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTV;

  @NonNull
  public final ImageView deleteMultiBtn;

  /**
   * Holds the nested binding made from the view with id macQtyView.
   */
  @NonNull
  public final LayoutProductMaxQtyBinding macQtyView;

  @NonNull
  public final ImageView minusMultiBtn;

  @NonNull
  public final ImageView plusImgSingle;

  @NonNull
  public final LinearLayout plusMinusController;

  @NonNull
  public final ImageView plusMultiBtn;

  @NonNull
  public final TextView productDescriptionTV;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productOldPriceTV;

  @NonNull
  public final TextView productPriceTV;

  @NonNull
  public final View unavailableProductOverlay;

  @NonNull
  public final TextView unavailableProductTextView;

  /**
   * Takes the root and the thirteen required views first, then the thirteen optional ones. Both
   * lookup paths pass arguments in this order. Because several parameters share a type, such as
   * TextView or ImageView, a swapped argument still compiles but binds the wrong view.
   */
  public ItemProductGroceryBinding(ConstraintLayout rootView, TextView amountTV, ImageView deleteMultiBtn, LayoutProductMaxQtyBinding macQtyView, ImageView minusMultiBtn, ImageView plusImgSingle, LinearLayout plusMinusController, ImageView plusMultiBtn, TextView productDescriptionTV, ImageView productImg, TextView productOldPriceTV, TextView productPriceTV, View unavailableProductOverlay, TextView unavailableProductTextView, TextView amountText, Button deleteMultiButton, TextView descriptionText, View maxQtyBinding, Button minusMultiButton, TextView oldPriceText, View plusImageSingle, Button plusMultiButton, TextView priceText, ImageView productImage, LinearLayout rootLayout, View unavailableOverlay, TextView unavailableText) {
    this.rootView = rootView;
    this.amountTV = amountTV;
    this.deleteMultiBtn = deleteMultiBtn;
    this.macQtyView = macQtyView;
    this.minusMultiBtn = minusMultiBtn;
    this.plusImgSingle = plusImgSingle;
    this.plusMinusController = plusMinusController;
    this.plusMultiBtn = plusMultiBtn;
    this.productDescriptionTV = productDescriptionTV;
    this.productImg = productImg;
    this.productOldPriceTV = productOldPriceTV;
    this.productPriceTV = productPriceTV;
    this.unavailableProductOverlay = unavailableProductOverlay;
    this.unavailableProductTextView = unavailableProductTextView;
    this.amountText = amountText;
    this.deleteMultiButton = deleteMultiButton;
    this.descriptionText = descriptionText;
    this.maxQtyBinding = maxQtyBinding;
    this.minusMultiButton = minusMultiButton;
    this.oldPriceText = oldPriceText;
    this.plusImageSingle = plusImageSingle;
    this.plusMultiButton = plusMultiButton;
    this.priceText = priceText;
    this.productImage = productImage;
    this.rootLayout = rootLayout;
    this.unavailableOverlay = unavailableOverlay;
    this.unavailableText = unavailableText;
  }

  /**
   * Inflates with the parent only for layout parameters and never attaches. It checks fifteen ids
   * inline: the thirteen required ones plus offerAmountTV and offerImg.
   */
  @NonNull
  public static ItemProductGroceryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_product_grocery, parent, false);
    // The id of the current lookup is kept so the failure message can name the missing view.
    int id;
    missingId: {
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
      // Created right after the null check for macQtyView. An exception from the nested bind
      // leaves this method without reaching the missing-id message.
      LayoutProductMaxQtyBinding macQtyViewBinding = LayoutProductMaxQtyBinding.bind(macQtyView);

      id = R.id.minusMultiBtn;
      ImageView minusMultiBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusMultiBtn == null) {
        break missingId;
      }

      // offerAmountTV and offerImg are checked here but never stored. If either is absent, this
      // inflate fails, even on a tree that bind would accept.
      id = R.id.offerAmountTV;
      TextView offerAmountTV = ViewBindings.findChildViewById(rootView, id);
      if (offerAmountTV == null) {
        break missingId;
      }

      id = R.id.offerImg;
      ImageView offerImg = ViewBindings.findChildViewById(rootView, id);
      if (offerImg == null) {
        break missingId;
      }

      id = R.id.plusImgSingle;
      ImageView plusImgSingle = ViewBindings.findChildViewById(rootView, id);
      if (plusImgSingle == null) {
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

      // The optional lookups sit in the argument list after every check has passed, so a null
      // among them never causes a failure. rootView is cast to ConstraintLayout here.
      return new ItemProductGroceryBinding((ConstraintLayout) rootView, amountTV, deleteMultiBtn,
          macQtyViewBinding, minusMultiBtn, plusImgSingle, plusMinusController, plusMultiBtn,
          productDescriptionTV, productImg, productOldPriceTV, productPriceTV,
          unavailableProductOverlay, unavailableProductTextView, ViewBindings.<TextView>findChildViewById(rootView, R.id.amountText), ViewBindings.<Button>findChildViewById(rootView, R.id.deleteMultiButton), ViewBindings.<TextView>findChildViewById(rootView, R.id.descriptionText), ViewBindings.<View>findChildViewById(rootView, R.id.maxQtyBinding), ViewBindings.<Button>findChildViewById(rootView, R.id.minusMultiButton), ViewBindings.<TextView>findChildViewById(rootView, R.id.oldPriceText), ViewBindings.<View>findChildViewById(rootView, R.id.plusImageSingle), ViewBindings.<Button>findChildViewById(rootView, R.id.plusMultiButton), ViewBindings.<TextView>findChildViewById(rootView, R.id.priceText), ViewBindings.<ImageView>findChildViewById(rootView, R.id.productImage), ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.rootLayout), ViewBindings.<View>findChildViewById(rootView, R.id.unavailableOverlay), ViewBindings.<TextView>findChildViewById(rootView, R.id.unavailableText));
    }
    // For example, a layout without offerImg passes five checks (amountTV through offerAmountTV)
    // and fails at the sixth, so the message ends with id/offerImg. bind would not look for that
    // view at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the root.
   */
  public static ItemProductGroceryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to the parent only when attachToParent is true, which then requires a non-null
   * parent. It then binds through bind's thirteen required checks.
   */
  public static ItemProductGroceryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_grocery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an inflated tree. It runs the thirteen required lookups in order, each of which ends the
   * block on null, and then the thirteen optional ones, which never do.
   */
  public static ItemProductGroceryBinding bind(View rootView) {
    int id;
    missingId: {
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
      // Found as a plain View under a trailing-underscore name, so that macQtyView can name the
      // nested binding built from it on the next line.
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
      // A required ImageView, in contrast to the optional plusImageSingle looked up further down.
      id = R.id.plusImgSingle;
      ImageView plusImgSingle = ViewBindings.findChildViewById(rootView, id);
      if (plusImgSingle == null) {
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
      // Each optional lookup stores its result as it is, so an absent view leaves the matching
      // field null.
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
      id = R.id.plusImageSingle;
      View plusImageSingle = ViewBindings.findChildViewById(rootView, id);
      id = R.id.plusMultiButton;
      Button plusMultiButton = ViewBindings.findChildViewById(rootView, id);
      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      id = R.id.rootLayout;
      // If the layout has no rootLayout, this is null, and the binding is still built with its
      // rootLayout field null.
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      id = R.id.unavailableOverlay;
      View unavailableOverlay = ViewBindings.findChildViewById(rootView, id);
      id = R.id.unavailableText;
      TextView unavailableText = ViewBindings.findChildViewById(rootView, id);
      // The argument order matches the constructor. The root is cast to ConstraintLayout here,
      // after every required view was found.
      return new ItemProductGroceryBinding((ConstraintLayout) rootView, amountTV, deleteMultiBtn, macQtyView, minusMultiBtn, plusImgSingle, plusMinusController, plusMultiBtn, productDescriptionTV, productImg, productOldPriceTV, productPriceTV, unavailableProductOverlay, unavailableProductTextView, amountText, deleteMultiButton, descriptionText, maxQtyBinding, minusMultiButton, oldPriceText, plusImageSingle, plusMultiButton, priceText, productImage, rootLayout, unavailableOverlay, unavailableText);
    }
    // Reached only from a required check. id names that lookup, and getResourceName turns it into
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
