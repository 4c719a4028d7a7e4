/*
 * Binds a cart product row, rooted in a ConstraintLayout, to its quantity controls, prices, title,
 * description, error text, image, availability and special-request views, plus a nested
 * LayoutProductMaxQtyBinding built from the view with ID macQtyView. There are two construction
 * paths. The two-argument inflate inflates the row and does its own lookups, while the
 * three-argument inflate inflates and then delegates to bind. The two-argument path checks 21 IDs:
 * the 17 that bind checks plus guideline, priceContainer, productImageContainer and
 * productInfoContainer. A layout missing one of those four therefore fails only on that path. On
 * either path, the first missing view aborts construction with a NullPointerException that names
 * it.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import get.cari.bestfooddelivery.app.R;

public final class GroupOrderCartProductItemBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;
    
  public final LinearLayout controllersContainer;

  public final ImageView deleteFromCartImg;

  public final TextView itemOldPrice;

  public final TextView itemPrice;

  public final TextView itemQuantity;

  public final TextView itemTitleText;

  /**
   * Wraps the included layout found under the ID macQtyView, not an ID matching this field's name;
   * its inner fields come from LayoutProductMaxQtyBinding.bind once that view has been found.
   */
  public final LayoutProductMaxQtyBinding maxQtyBinding;

  public final ImageView minusImage;

  public final ImageView plusImage;

  public final TextView productDescriptionText;

  public final TextView productErrorText;

  public final ShapeableImageView productImageView;

  public final LinearLayout productNotAvailableContainer;

  public final TextView removeUnAvailableItemText;

  /**
   * Declared as a plain View, so any widget type with the separator ID satisfies this field; the
   * TextView and ImageView fields instead throw ClassCastException at assignment if the layout
   * uses a different widget type for their ID.
   */
  public final View separator;

  public final LinearLayout specialRequestContainer;

  public final TextView specialRequestText;

  /**
   * Arguments are stored exactly as given, without checks; both the two-argument inflate and bind
   * pass them in this order after every lookup has succeeded.
   */
  public GroupOrderCartProductItemBinding(
      ConstraintLayout rootLayout,
      
      LinearLayout controllersContainer,
      ImageView deleteFromCartImg,
      TextView itemOldPrice, TextView itemPrice, TextView itemQuantity,
      TextView itemTitleText, LayoutProductMaxQtyBinding maxQtyBinding, ImageView minusImage,
      ImageView plusImage, TextView productDescriptionText, TextView productErrorText,
      ShapeableImageView productImageView, LinearLayout productNotAvailableContainer,
      TextView removeUnAvailableItemText, View separator, LinearLayout specialRequestContainer,
      TextView specialRequestText) {
    this.rootLayout = rootLayout;
    
    this.controllersContainer = controllersContainer;
    this.deleteFromCartImg = deleteFromCartImg;
    this.itemOldPrice = itemOldPrice;
    this.itemPrice = itemPrice;
    this.itemQuantity = itemQuantity;
    this.itemTitleText = itemTitleText;
    this.maxQtyBinding = maxQtyBinding;
    this.minusImage = minusImage;
    this.plusImage = plusImage;
    this.productDescriptionText = productDescriptionText;
    this.productErrorText = productErrorText;
    this.productImageView = productImageView;
    this.productNotAvailableContainer = productNotAvailableContainer;
    this.removeUnAvailableItemText = removeUnAvailableItemText;
    this.separator = separator;
    this.specialRequestContainer = specialRequestContainer;
    this.specialRequestText = specialRequestText;
  }

  /**
   * Inflates against parent only so that parent's layout params apply, and never attaches the
   * view; parent may be null. The lookups run in layout order, and this path alone also requires
   * the guideline and the three container views.
   */
  public static GroupOrderCartProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.group_order_cart_product_item, parent, false);
    int id;
    missingId: {
      id = R.id.controllersContainer;
      LinearLayout controllersContainer = ViewBindings.findChildViewById(root, id);
      if (controllersContainer == null) {
        break missingId;
      }

      id = R.id.deleteFromCartImg;
      ImageView deleteFromCartImg = ViewBindings.findChildViewById(root, id);
      if (deleteFromCartImg == null) {
        break missingId;
      }

      // The guideline must exist for this path to succeed, but only its presence is checked; no
      // field keeps it, and bind does not look for it at all.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(root, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.itemOldPrice;
      TextView itemOldPrice = ViewBindings.findChildViewById(root, id);
      if (itemOldPrice == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(root, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemQuantity;
      TextView itemQuantity = ViewBindings.findChildViewById(root, id);
      if (itemQuantity == null) {
        break missingId;
      }

      // The title field reads from the ID itemTitleTV, and several fields below also differ from
      // their IDs (minusImg, plusImg, the ...TextView IDs), so follow the R.id names, not the
      // field names, when editing the layout.
      id = R.id.itemTitleTV;
      TextView itemTitleText = ViewBindings.findChildViewById(root, id);
      if (itemTitleText == null) {
        break missingId;
      }

      id = R.id.macQtyView;
      View macQtyView = ViewBindings.findChildViewById(root, id);
      if (macQtyView == null) {
        break missingId;
      }
      // The nested binding is built as soon as the included view is found, so any exception from
      // LayoutProductMaxQtyBinding.bind surfaces before the remaining lookups run.
      LayoutProductMaxQtyBinding maxQtyBinding = LayoutProductMaxQtyBinding.bind(macQtyView);

      id = R.id.minusImg;
      ImageView minusImage = ViewBindings.findChildViewById(root, id);
      if (minusImage == null) {
        break missingId;
      }

      id = R.id.plusImg;
      ImageView plusImage = ViewBindings.findChildViewById(root, id);
      if (plusImage == null) {
        break missingId;
      }

      // priceContainer, like productImageContainer and productInfoContainer further down, is
      // required here only as a presence check and is not passed to the constructor.
      id = R.id.priceContainer;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(root, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.productDescriptionTextView;
      TextView productDescriptionText = ViewBindings.findChildViewById(root, id);
      if (productDescriptionText == null) {
        break missingId;
      }

      id = R.id.productErrorTextView;
      TextView productErrorText = ViewBindings.findChildViewById(root, id);
      if (productErrorText == null) {
        break missingId;
      }

      id = R.id.productImageContainer;
      CardView productImageContainer = ViewBindings.findChildViewById(root, id);
      if (productImageContainer == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ShapeableImageView productImageView = ViewBindings.findChildViewById(root, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productInfoContainer;
      ConstraintLayout productInfoContainer = ViewBindings.findChildViewById(root, id);
      if (productInfoContainer == null) {
        break missingId;
      }

      id = R.id.productNotAvailableContainer;
      LinearLayout productNotAvailableContainer = ViewBindings.findChildViewById(root, id);
      if (productNotAvailableContainer == null) {
        break missingId;
      }

      id = R.id.removeUnAvailableItemTextView;
      TextView removeUnAvailableItemText = ViewBindings.findChildViewById(root, id);
      if (removeUnAvailableItemText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(root, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.specialRequestContainer;
      LinearLayout specialRequestContainer = ViewBindings.findChildViewById(root, id);
      if (specialRequestContainer == null) {
        break missingId;
      }

      id = R.id.specialRequestTextView;
      TextView specialRequestText = ViewBindings.findChildViewById(root, id);
      if (specialRequestText == null) {
        break missingId;
      }

      // Casts the inflated root to ConstraintLayout, so the layout file's top-level element must
      // be that type, or a ClassCastException follows.
      return new GroupOrderCartProductItemBinding((ConstraintLayout) root, controllersContainer,
          deleteFromCartImg, itemOldPrice, itemPrice, itemQuantity, itemTitleText, maxQtyBinding,
          minusImage, plusImage, productDescriptionText, productErrorText, productImageView,
          productNotAvailableContainer, removeUnAvailableItemText, separator, specialRequestContainer,
          specialRequestText);
    }
    // On reaching this point, id still holds the last attempted ID. For example, if itemTitleTV is
    // absent, getResourceName returns that resource's full "package:id/itemTitleTV" form, which
    // becomes the end of the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root stored at construction, which is the inflated or bound view itself, cast to
   * ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With three arguments this resolves to the attach-aware overload rather than the two-argument
   * one, so only bind's 17 checks apply on this path.
   */
  public static GroupOrderCartProductItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so that LayoutInflater returns the row's own root rather than
   * parent, and addView attaches it afterwards; parent must be non-null whenever attachToParent is
   * true.
   */
  public static GroupOrderCartProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_order_cart_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks 17 IDs in the same relative order as the two-argument inflate, skipping guideline,
   * priceContainer, productImageContainer and productInfoContainer; the first one not found stops
   * the search.
   */
  public static GroupOrderCartProductItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.controllersContainer;
      LinearLayout controllersContainer = ViewBindings.findChildViewById(rootView, id);
      if (controllersContainer == null) {
        break missingId;
      }
      id = R.id.deleteFromCartImg;
      ImageView deleteFromCartImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteFromCartImg == null) {
        break missingId;
      }
      id = R.id.itemOldPrice;
      TextView itemOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOldPrice == null) {
        break missingId;
      }
      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }
      id = R.id.itemQuantity;
      TextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }
      id = R.id.itemTitleTV;
      TextView itemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleText == null) {
        break missingId;
      }
      id = R.id.macQtyView;
      // Holds the raw included view under macQtyView; the nested binding is built from it on the
      // next line, only after the null check has passed.
      View maxQtyBinding_ = ViewBindings.findChildViewById(rootView, id);
      if (maxQtyBinding_ == null) {
        break missingId;
      }
      LayoutProductMaxQtyBinding maxQtyBinding = LayoutProductMaxQtyBinding.bind(maxQtyBinding_);
      id = R.id.minusImg;
      ImageView minusImage = ViewBindings.findChildViewById(rootView, id);
      if (minusImage == null) {
        break missingId;
      }
      id = R.id.plusImg;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }
      id = R.id.productDescriptionTextView;
      TextView productDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionText == null) {
        break missingId;
      }
      id = R.id.productErrorTextView;
      TextView productErrorText = ViewBindings.findChildViewById(rootView, id);
      if (productErrorText == null) {
        break missingId;
      }
      id = R.id.productImageView;
      ShapeableImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }
      id = R.id.productNotAvailableContainer;
      LinearLayout productNotAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (productNotAvailableContainer == null) {
        break missingId;
      }
      id = R.id.removeUnAvailableItemTextView;
      TextView removeUnAvailableItemText = ViewBindings.findChildViewById(rootView, id);
      if (removeUnAvailableItemText == null) {
        break missingId;
      }
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      id = R.id.specialRequestContainer;
      LinearLayout specialRequestContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialRequestContainer == null) {
        break missingId;
      }
      id = R.id.specialRequestTextView;
      TextView specialRequestText = ViewBindings.findChildViewById(rootView, id);
      if (specialRequestText == null) {
        break missingId;
      }
      return new GroupOrderCartProductItemBinding((ConstraintLayout) rootView, controllersContainer, deleteFromCartImg, itemOldPrice, itemPrice, itemQuantity, itemTitleText, maxQtyBinding, minusImage, plusImage, productDescriptionText, productErrorText, productImageView, productNotAvailableContainer, removeUnAvailableItemText, separator, specialRequestContainer, specialRequestText);
    }
    // Shared failure path: id identifies the lookup that broke out of the block, so the message
    // names exactly one missing view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
