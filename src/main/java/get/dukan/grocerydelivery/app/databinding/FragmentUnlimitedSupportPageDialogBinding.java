/*
 * Binds a support page dialog whose root is a MaterialCardView holding a close image, a progress
 * indicator and a WebView. bind checks each child with its own if and throw instead of a labelled
 * block, so each failure builds its message right where the lookup failed. No inflate method is
 * offered.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import get.cari.bestfooddelivery.app.R;

public final class FragmentUnlimitedSupportPageDialogBinding implements ViewBinding {
   public final MaterialCardView rootView;

   public final ImageView closeImage;
   public final LinearProgressIndicator progressIndicator;
   public final WebView webView;
   
   public FragmentUnlimitedSupportPageDialogBinding(MaterialCardView rootView, ImageView closeImage, LinearProgressIndicator progressIndicator, WebView webView) {
      this.closeImage = closeImage;
      this.progressIndicator = progressIndicator;
      this.webView = webView;
      this.rootView = rootView;
   }
   
   /**
    * Checks run close image, progress indicator, web view. The first absent one throws, and later
    * ones are not looked up.
    */
   public static FragmentUnlimitedSupportPageDialogBinding bind(View view) {
      ImageView closeImage = ViewBindings.findChildViewById(view, R.id.close_image_view);
      if (closeImage == null) {
         int id = R.id.close_image_view;
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // The progress indicator is found under R.id.progressBar, so the layout must give the
      // LinearProgressIndicator that id.
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(view, R.id.progressBar);
      if (progressIndicator == null) {
         int id = R.id.progressBar;
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      WebView webView = ViewBindings.findChildViewById(view, R.id.webView);
      if (webView == null) {
         int id = R.id.webView;
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // the root view is expected to be a MaterialCardView
      MaterialCardView rootCard = (MaterialCardView) view;
      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type.
      return new FragmentUnlimitedSupportPageDialogBinding((MaterialCardView) view, closeImage,
              progressIndicator, webView);
   }
   

   @Override
   public MaterialCardView getRoot() {
      return rootView;
   }
}
