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

/**
 * Like the food row but rooted at a ConstraintLayout. plusImgSingle is an ImageView here, where
 * the food row uses a LinearLayout for its single-add control.
 */
public final class ItemProductGroceryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTV;

  @NonNull
  public final ImageView deleteMultiBtn;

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
   * Parameter order mirrors field order. Many parameters share ImageView or TextView types, so
   * swapped arguments still compile.
   */
  public ItemProductGroceryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTV,
      @NonNull ImageView deleteMultiBtn, @NonNull LayoutProductMaxQtyBinding macQtyView,
      @NonNull ImageView minusMultiBtn, @NonNull ImageView plusImgSingle,
      @NonNull LinearLayout plusMinusController, @NonNull ImageView plusMultiBtn,
      @NonNull TextView productDescriptionTV, @NonNull ImageView productImg,
      @NonNull TextView productOldPriceTV, @NonNull TextView productPriceTV,
      @NonNull View unavailableProductOverlay, @NonNull TextView unavailableProductTextView) {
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
  }

  /**
   * Inflates without attaching to parent. Lookups run in order and stop at the first null, so the
   * exception names only that first absent view.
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

      // The include's container must exist. It is then wrapped in its own binding, which is what
      // the field holds.
      id = R.id.macQtyView;
      View macQtyView = ViewBindings.findChildViewById(rootView, id);
      if (macQtyView == null) {
        break missingId;
      }
      LayoutProductMaxQtyBinding macQtyViewBinding = LayoutProductMaxQtyBinding.bind(macQtyView);

      id = R.id.minusMultiBtn;
      ImageView minusMultiBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusMultiBtn == null) {
        break missingId;
      }

      // Checked only for presence and never stored. A layout lacking it still makes inflate throw.
      id = R.id.offerAmountTV;
      TextView offerAmountTV = ViewBindings.findChildViewById(rootView, id);
      if (offerAmountTV == null) {
        break missingId;
      }

      // Same rule: not kept, but its absence stops inflation.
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

      // The cast requires a ConstraintLayout root. The two offer views are not passed on.
      return new ItemProductGroceryBinding((ConstraintLayout) rootView, amountTV, deleteMultiBtn,
          macQtyViewBinding, minusMultiBtn, plusImgSingle, plusMinusController, plusMultiBtn,
          productDescriptionTV, productImg, productOldPriceTV, productPriceTV,
          unavailableProductOverlay, unavailableProductTextView);
    }
    // Every break lands here with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
