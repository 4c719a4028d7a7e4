/*
 * Holds the views of an integrations web page: a ConstraintLayout root with an image, a progress
 * bar, a WebView, a close button and a toolbar kept as a plain View. inflate builds
 * fragment_web_view_integrations and passes the root to bind. bind looks up the five children in
 * order and throws on the first one it cannot find. The root is stored as rootLayout, and getRoot
 * returns that field.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentWebViewIntegrationsBinding implements ViewBinding {
   public final Button closeButton;

   public final ConstraintLayout rootLayout;
   public final ImageView imageView;
   public final ProgressBar progressBar;
   public final WebView webView;
   /**
    * Stored as a plain View, not a binding, so any views inside the toolbar need their own
    * lookups.
    */
   public final View toolbar;
   
   public FragmentWebViewIntegrationsBinding(ConstraintLayout rootLayout, ImageView imageView, ProgressBar progressBar, WebView webView, Button closeButton, View toolbar) {
      this.rootLayout = rootLayout;
      this.imageView = imageView;
      this.progressBar = progressBar;
      this.webView = webView;
      this.closeButton = closeButton;
      this.toolbar = toolbar;
   }
   

   @Override
   public ConstraintLayout getRoot() {
      return rootLayout;
   }

   public static FragmentWebViewIntegrationsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates unattached so parent's layout params apply, and adds the root only when
    * attachToParent is true, which requires a non-null parent.
    */
   public static FragmentWebViewIntegrationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_web_view_integrations, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Checks run imageView, progressBar, webView, closeButton, toolbar. With only closeButton and
    * toolbar absent, the message names closeButton.
    */
   public static FragmentWebViewIntegrationsBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.imageView;
         ImageView imageView = ViewBindings.findChildViewById(rootView, id);
         if (imageView == null) {
            break missingId;
         }
         id = R.id.progressBar;
         ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
         if (progressBar == null) {
            break missingId;
         }
         id = R.id.webView;
         WebView webView = ViewBindings.findChildViewById(rootView, id);
         if (webView == null) {
            break missingId;
         }
         id = R.id.closeButton;
         Button closeButton = ViewBindings.findChildViewById(rootView, id);
         if (closeButton == null) {
            break missingId;
         }
         id = R.id.toolbar;
         View toolbar = ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }
         return new FragmentWebViewIntegrationsBinding((ConstraintLayout) rootView, imageView, progressBar, webView, closeButton, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
