/*
 * Holds the views of the payment layout: two WebViews and two progress widgets under a
 * LinearLayout root. inflate builds fragment_payment and passes the root to bind. bind requires
 * all four children and builds the binding only when every lookup succeeds, otherwise it throws
 * naming the first id that was not found.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentPaymentBinding implements ViewBinding {
   public final LinearLayout rootView;

   /**
    * Found under R.id.paymentWebView. It is a separate WebView from webView, and bind requires
    * both.
    */
   public final WebView paymentWebView;

   /**
    * A platform ProgressBar, distinct from the Material progressIndicator; both must be present.
    */
   public final ProgressBar progressBar;

   public final WebView webView;
   public final LinearProgressIndicator progressIndicator;
   
   public FragmentPaymentBinding(LinearLayout rootView, WebView webView, LinearProgressIndicator progressIndicator, WebView paymentWebView, ProgressBar progressBar) {
      this.webView = webView;
      this.progressIndicator = progressIndicator;
      this.rootView = rootView;
      this.paymentWebView = paymentWebView;
      this.progressBar = progressBar;
   }
   

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentPaymentBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * attachToParent true requires a non-null parent, since parent.addView is called on it. The
    * root is inflated unattached first, so bind always sees the same tree whether or not it is
    * added.
    */
   public static FragmentPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_payment, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Order of checks: webView, progressIndicator, paymentWebView, progressBar. findChildViewById
    * is generic, so each result is cast to the declared local type. An id held by another widget
    * type therefore yields a ClassCastException rather than null.
    */
   public static FragmentPaymentBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.webView;
         WebView webView = ViewBindings.findChildViewById(rootView, id);
         if (webView == null) {
            break missingId;
         }
         id = R.id.progressIndicator;
         LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
         if (progressIndicator == null) {
            break missingId;
         }
         id = R.id.paymentWebView;
         WebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
         if (paymentWebView == null) {
            break missingId;
         }
         id = R.id.progressBar;
         ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
         if (progressBar == null) {
            break missingId;
         }
         return new FragmentPaymentBinding((LinearLayout) rootView, webView, progressIndicator, paymentWebView, progressBar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
