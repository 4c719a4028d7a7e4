/*
 * Click listener for the vendor-not-found banner that calls the adapter's onVendorNotFoundClick
 * callback. Both branches make the same call, so neither the type code nor the stored banner
 * changes what happens.
 */
package get.dukan.grocerydelivery.app.presentation.view.home;

import android.view.View;

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem;

import kotlin.jvm.functions.Function0;

public final class VendorNotFoundBannerClickListener implements View.OnClickListener {
    public final int type;
    public final LegoComponentsAdapter adapter;
    public final LegoContentItem.VendorNotFoundBanner banner;

    public VendorNotFoundBannerClickListener(LegoComponentsAdapter legoComponentsAdapter, LegoContentItem.VendorNotFoundBanner vendorNotFoundBanner, int type) {
        this.type = type;
        adapter = legoComponentsAdapter;
        banner = vendorNotFoundBanner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // The callback is read and null-checked at click time, so a click made before the
                // callback is set is ignored.
                Function0 onBannerActionClick = adapter.getOnVendorNotFoundClick();
                if (onBannerActionClick != null) {
                    onBannerActionClick.invoke();
                }
                return;
            default:
                Function0 onBannerActionClick2 = adapter.getOnVendorNotFoundClick();
                if (onBannerActionClick2 != null) {
                    onBannerActionClick2.invoke();
                }
                return;
        }
    }
}
