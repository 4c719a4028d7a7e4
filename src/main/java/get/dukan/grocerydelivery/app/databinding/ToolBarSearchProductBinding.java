/*
 * Wraps an AppBarLayout root with no child fields; bind only casts the given view, so calling it
 * on anything other than an AppBarLayout throws ClassCastException and no child is looked up.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ToolBarSearchProductBinding implements ViewBinding {
    public final AppBarLayout rootView;

    public ToolBarSearchProductBinding(AppBarLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }

    public static ToolBarSearchProductBinding bind(View rootView) {
        return new ToolBarSearchProductBinding((AppBarLayout) rootView);
    }
}
