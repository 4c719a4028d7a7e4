package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Keeps no child views, so the constructor takes nothing to bind.
 */
public final class ToolBarSearchProductBinding implements ViewBinding {
    public ToolBarSearchProductBinding() {
    }

    @Override
    public AppBarLayout getRoot() {
        return null;
    }
}
