/*
 * Bridges a four-argument Kotlin callback to the item click listener of a BannerCarouselView for
 * action 0, or of a VerticalsMosaicView for any other id. The shared view field is cast to match
 * the id.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.bannerCarouselView;

import android.widget.LinearLayout;

import get.dukan.grocerydelivery.app.domain.model.lego.BannerCarouselItem;
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical;
import get.dukan.grocerydelivery.app.presentation.view.component.verticalMosaicView.VerticalsMosaicView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class BannerCarouselFunction implements Function4 {
    // Selects which view's click handler this shared function calls
    public final int actionId;
    public final LinearLayout view;

    public BannerCarouselFunction(LinearLayout linearLayout, int actionId) {
        this.actionId = actionId;
        this.view = linearLayout;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.actionId) {
            case 0:
                // A banner click carries the item, two strings and an Integer. With no listener
                // set the click is ignored, and Unit is still returned.
                if (((BannerCarouselView) this.view).getOnItemClickListener() != null) ((BannerCarouselView) this.view).getOnItemClickListener().onItemClicked((BannerCarouselItem) obj, (String) obj2, (String) obj3, (Integer) obj4);
                return Unit.INSTANCE;
            default:
                // A mosaic click uses a different argument order, with the Integer second and the
                // two strings after it.
                if (((VerticalsMosaicView) this.view).getOnItemClickListener() != null) ((VerticalsMosaicView) this.view).getOnItemClickListener().onItemClicked((Vertical) obj, (Integer) obj2, (String) obj3, (String) obj4);
                return Unit.INSTANCE;
        }
    }
}
