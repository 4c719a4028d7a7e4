/*
 * Binds a web page screen with a CoordinatorLayout root, a progress indicator, an included toolbar
 * and a WebView. bind finds the indicator, then the toolbar view, which it wraps in a
 * ToolBarAppBinding, then the WebView. It throws naming the first id it cannot find.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentWebViewBinding implements ViewBinding {
   public final CoordinatorLayout rootView;

   public final LinearProgressIndicator progressIndicator;
   /**
    * Nested binding; the toolbar's inner views are reached through it rather than looked up here.
    */
   public final ToolBarAppBinding toolBar;
   public final WebView webView;
   
   public FragmentWebViewBinding(CoordinatorLayout rootView,
           LinearProgressIndicator progressIndicator, ToolBarAppBinding toolBar,
           WebView webView) {
      this.progressIndicator = progressIndicator;
      this.toolBar = toolBar;
      this.webView = webView;
      this.rootView = rootView;
   }
   

   @Override
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   public static FragmentWebViewBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.progressIndicator;
         LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
         if (progressIndicator == null) {
            break missingId;
         }
         id = R.id.toolBar;
         View toolBar_ = ViewBindings.findChildViewById(rootView, id);
         if (toolBar_ == null) {
            break missingId;
         }
         // ToolBarAppBinding.bind runs its own checks on the included toolbar, so a fault there is
         // raised before the WebView lookup happens.
         ToolBarAppBinding toolBar = ToolBarAppBinding.bind(toolBar_);
         id = R.id.webView;
         WebView webView = ViewBindings.findChildViewById(rootView, id);
         if (webView == null) {
            break missingId;
         }
         return new FragmentWebViewBinding((CoordinatorLayout) rootView, progressIndicator, toolBar, webView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
