/*
 * Binds an about-us list item with a LinearLayout root holding a text view, a content layout and a
 * page name text. inflate builds item_about_us and hands it to bind. bind resolves the three
 * children and builds the binding, throwing on the first missing id.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemAboutUsBinding implements ViewBinding {
   /**
    * Found under R.id.pageNameTV, separate from textView; both are required.
    */
   public final TextView pageNameTV;

   public final LinearLayout rootLayout;
   public final TextView textView;
   public final LinearLayout contentLayout;
   
   public ItemAboutUsBinding(LinearLayout rootLayout, TextView textView, LinearLayout contentLayout, TextView pageNameTV) {
      this.rootLayout = rootLayout;
      this.textView = textView;
      this.contentLayout = contentLayout;
      this.pageNameTV = pageNameTV;
   }
   

   @Override
   public LinearLayout getRoot() {
      return rootLayout;
   }

   /**
    * Without a parent, LayoutInflater cannot build layout params for the root, so its layout width
    * and height attributes are not applied until it is added to some container.
    */
   public static ItemAboutUsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent only supplies layout params unless attachToParent is true. In that case parent must be
    * non-null because addView is called on it.
    */
   public static ItemAboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_about_us, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Lookups go textView, contentLayout, pageNameTV; a missing textView is reported even when the
    * other two are also absent.
    */
   public static ItemAboutUsBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.textView;
         TextView textView = ViewBindings.findChildViewById(rootView, id);
         if (textView == null) {
            break missingId;
         }
         id = R.id.contentLayout;
         LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
         if (contentLayout == null) {
            break missingId;
         }
         id = R.id.pageNameTV;
         TextView pageNameTV = ViewBindings.findChildViewById(rootView, id);
         if (pageNameTV == null) {
            break missingId;
         }
         return new ItemAboutUsBinding((LinearLayout) rootView, textView, contentLayout, pageNameTV);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
