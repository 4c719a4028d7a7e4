package get.dukan.grocerydelivery.app.databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * binding for the integrations web view; it keeps its root ConstraintLayout as a field and uses a
 * plain ProgressBar
 */
public final class FragmentWebViewIntegrationsBinding implements ViewBinding {
   public final ConstraintLayout rootLayout;
   public final ImageView imageView;
   public final ProgressBar progressBar;
   public final WebView webView;
   
   public FragmentWebViewIntegrationsBinding(ConstraintLayout rootLayout,
           ImageView imageView, ProgressBar progressBar,
           WebView webView) {
      this.rootLayout = rootLayout;
      this.imageView = imageView;
      this.progressBar = progressBar;
      this.webView = webView;
   }
   
}
