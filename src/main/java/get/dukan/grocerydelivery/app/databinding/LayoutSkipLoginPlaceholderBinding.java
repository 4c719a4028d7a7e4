/*
 * Binds the skip-login placeholder layout: a ConstraintLayout root with a sign-up CustomButtonView
 * and a loginButton field. bind requires an animation view, the sign-up button and a text view
 * before building the binding. The animation view and the text view are checked but not kept.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView;
import android.widget.Button;

public final class LayoutSkipLoginPlaceholderBinding implements ViewBinding {
    public final Button loginButton;


    public final ConstraintLayout rootView;

    public final CustomButtonView signUpButton;

    public LayoutSkipLoginPlaceholderBinding(ConstraintLayout rootView, CustomButtonView signUpButton, Button loginButton) {
        this.rootView = rootView;
        this.signUpButton = signUpButton;
        this.loginButton = loginButton;
    }

    public static LayoutSkipLoginPlaceholderBinding bind(View rootView) {
        int id;
        missingId: {
            // The view under id imageView is looked up as a LottieAnimationView; if it is absent,
            // the throw names imageView.
            id = R.id.imageView;
            LottieAnimationView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root is cast after the first check, so a root that is not a ConstraintLayout
            // throws ClassCastException before signUpButton and textView are looked up.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.signUpButton;
            CustomButtonView signUpButton = ViewBindings.findChildViewById(rootView, id);
            if (signUpButton == null) {
                break missingId;
            }

            // textView is required only to be present; the view found here is not stored.
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new LayoutSkipLoginPlaceholderBinding(root, signUpButton, signUpButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
