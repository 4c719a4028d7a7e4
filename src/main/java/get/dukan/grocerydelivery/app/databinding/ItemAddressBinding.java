/*
 * Binds an address list item: a LinearLayout root with description, name and image views plus
 * delete and edit containers. There are two inflate paths. The two-argument inflate builds
 * item_address and checks six ids itself, including a default label it does not keep. The
 * three-argument inflate attaches on request and defers to bind, which checks only the five kept
 * ids. So a layout lacking the default label binds through bind but fails through the two-argument
 * inflate.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import get.cari.bestfooddelivery.app.R;

public final class ItemAddressBinding implements ViewBinding {
   public final LinearLayout rootLayout;
   public final TextView descriptionText;
   public final ImageView addressImage;
   public final TextView addressNameText;
   /**
    * Although the id is deleteImg, the lookup expects a FrameLayout, so the view under that id
    * must be one or the assignment throws ClassCastException; the same holds for editButton and
    * editImg.
    */
   public final FrameLayout deleteButton;
   public final FrameLayout editButton;
   
   public ItemAddressBinding(LinearLayout rootLayout, TextView descriptionText,
           ImageView addressImage, TextView addressNameText,
           FrameLayout deleteButton, FrameLayout editButton) {
      this.rootLayout = rootLayout;
      this.descriptionText = descriptionText;
      this.addressImage = addressImage;
      this.addressNameText = addressNameText;
      this.deleteButton = deleteButton;
      this.editButton = editButton;
   }
   
   /**
    * Never attaches the view to parent; parent only supplies layout params. The checks are done
    * inline here rather than through bind.
    */
   public static ItemAddressBinding inflate(
           LayoutInflater inflater, ViewGroup parent) {
      View view = inflater.inflate(R.layout.item_address, parent, false);
      
      int id;
      missingId: {
         // the default label is required in the layout but not kept in the binding
         id = R.id.addressDefaultTV;
         TextView defaultText = ViewBindings.findChildViewById(view, id);
         if (defaultText == null) {
            break missingId;
         }
         
         // From this step on, the order matches bind's, so both paths report the same id for any
         // of the five kept children.
         id = R.id.addressDescriptionTV;
         TextView descriptionText = ViewBindings.findChildViewById(view, id);
         if (descriptionText == null) {
            break missingId;
         }
         
         id = R.id.addressImg;
         ImageView addressImage = ViewBindings.findChildViewById(view, id);
         if (addressImage == null) {
            break missingId;
         }
         
         id = R.id.addressNameET;
         TextView addressNameText = ViewBindings.findChildViewById(view, id);
         if (addressNameText == null) {
            break missingId;
         }
         
         id = R.id.deleteImg;
         FrameLayout deleteButton = ViewBindings.findChildViewById(view, id);
         if (deleteButton == null) {
            break missingId;
         }
         
         id = R.id.editImg;
         FrameLayout editButton = ViewBindings.findChildViewById(view, id);
         if (editButton == null) {
            break missingId;
         }
         
         // The root is cast after all six checks pass, so a missing child is reported before a
         // wrong root type.
         LinearLayout rootLayout = (LinearLayout) view;
         return new ItemAddressBinding(rootLayout, descriptionText,
                 addressImage, addressNameText, deleteButton, editButton);
      }
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
   

   @Override
   public LinearLayout getRoot() {
      return rootLayout;
   }

   /**
    * Calls the three-argument version, not the two-argument one, so the default label is not
    * checked on this path.
    */
   public static ItemAddressBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_address, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Five checks in the same order as the two-argument inflate, without the default label. A
    * missing addressImg with everything else present gives a message naming addressImg.
    */
   public static ItemAddressBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.addressDescriptionTV;
         TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
         if (descriptionText == null) {
            break missingId;
         }
         id = R.id.addressImg;
         ImageView addressImage = ViewBindings.findChildViewById(rootView, id);
         if (addressImage == null) {
            break missingId;
         }
         id = R.id.addressNameET;
         TextView addressNameText = ViewBindings.findChildViewById(rootView, id);
         if (addressNameText == null) {
            break missingId;
         }
         id = R.id.deleteImg;
         FrameLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
         if (deleteButton == null) {
            break missingId;
         }
         id = R.id.editImg;
         FrameLayout editButton = ViewBindings.findChildViewById(rootView, id);
         if (editButton == null) {
            break missingId;
         }
         return new ItemAddressBinding((LinearLayout) rootView, descriptionText, addressImage, addressNameText, deleteButton, editButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
