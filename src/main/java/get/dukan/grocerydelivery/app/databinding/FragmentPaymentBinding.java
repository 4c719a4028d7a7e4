package get.dukan.grocerydelivery.app.databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * binding for the payment screen: a WebView with a linear progress indicator, and no tool bar
 */
public final class FragmentPaymentBinding implements ViewBinding {
   public final WebView webView;
   public final LinearProgressIndicator progressIndicator;
   
   public FragmentPaymentBinding(LinearLayout rootView, WebView webView,
           LinearProgressIndicator progressIndicator) {
      this.webView = webView;
      this.progressIndicator = progressIndicator;
   }
   
}
