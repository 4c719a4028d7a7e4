/*
 * Callback that, once the Adjust SDK reports the device's adid, attaches it to a held event as the
 * partner parameter "adid".
 */
package app.analytics;

import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnAdidReadListener;

public final class AdidReadListener implements OnAdidReadListener {
    public final AdjustEvent event;

    @Override
    public final void onAdidRead(String adid) {
        this.event.addPartnerParameter("adid", adid);
    }

    public AdidReadListener(AdjustEvent adjustEvent) {
        this.event = adjustEvent;
    }
}
