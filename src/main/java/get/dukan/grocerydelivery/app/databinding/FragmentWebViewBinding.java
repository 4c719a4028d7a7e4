package get.dukan.grocerydelivery.app.databinding;

import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * binding for the general web view screen; unlike the payment binding it carries a nested toolBar
 * binding
 */
public final class FragmentWebViewBinding implements ViewBinding {
   public final LinearProgressIndicator progressIndicator;
   public final ToolBarAppBinding toolBar;
   public final WebView webView;
   
   public FragmentWebViewBinding(CoordinatorLayout rootView,
           LinearProgressIndicator progressIndicator, ToolBarAppBinding toolBar,
           WebView webView) {
      this.progressIndicator = progressIndicator;
      this.toolBar = toolBar;
      this.webView = webView;
   }
   
}
