/*
 * Keeps just the root LinearLayout of the tooltip layout. bind does no child lookups, so a root of
 * another type throws ClassCastException and nothing else can fail.
 */
package get.dukan.grocerydelivery.app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class LayoutCustomBalloonTooltipBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutCustomBalloonTooltipBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutCustomBalloonTooltipBinding bind(View rootView) {
        return new LayoutCustomBalloonTooltipBinding((LinearLayout) rootView);
    }
}
