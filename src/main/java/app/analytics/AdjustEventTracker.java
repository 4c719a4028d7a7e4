/*
 * Builds and sends one Adjust event, but only when the SDK reports that tracking is enabled. A
 * tracker instance is created holding all the event data and is handed to Adjust as an
 * enabled-state listener. Its callback copies that data onto a fresh event as partner parameters.
 * The free-form map is copied first, then fixed keys such as the vendor, store and product fields,
 * each skipped when null, while quantity is always added. Before tracking, an AdidReadListener is
 * registered for the same event object so the adid can be attached to it.
 */
package app.analytics;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnIsEnabledListener;

import java.util.Map;
import java.util.Set;

public final class AdjustEventTracker implements OnIsEnabledListener {
    /**
     * Raw map whose keys and values are cast to String when copied, so a non-String entry throws
     * ClassCastException inside the callback.
     */
    public final Map partnerParameters;
    public final String customerUuid;
    public final String vendorId;
    public final String vendorName;
    public final Integer storeId;
    public final String storeName;
    public final String categoryId;
    public final String productId;
    public final String productName;
    /**
     * Primitive, so unlike the other fields it has no null case and is always sent, e.g. 0 becomes
     * "0".
     */
    public final int quantity;
    public final String menuPurpose;
    public final String orderType;

    @Override
    public final void onIsEnabledRead(boolean isEnabled) {
        // When tracking is disabled nothing is built or sent, so this event is dropped rather than
        // queued.
        if (isEnabled) {
            AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
            Map parameters = this.partnerParameters;
            if (parameters != null) {
                for (Map.Entry entry : (Set<Map.Entry>) parameters.entrySet()) {
                    adjustEvent.addPartnerParameter((String) entry.getKey(), (String) entry.getValue());
                }
            }
            String customerUuid = this.customerUuid;
            if (customerUuid != null) {
                adjustEvent.addPartnerParameter("customer_uuid", customerUuid);
            }
            String vendorId = this.vendorId;
            if (vendorId != null) {
                adjustEvent.addPartnerParameter("vendor_id", vendorId);
            }
            String vendorName = this.vendorName;
            if (vendorName != null) {
                adjustEvent.addPartnerParameter("vendor_name", vendorName);
            }
            Integer storeId = this.storeId;
            if (storeId != null) {
                // The boxed id is unboxed and rendered in decimal, e.g. 42 becomes "42".
                adjustEvent.addPartnerParameter("store_id", String.valueOf(storeId.intValue()));
            }
            String storeName = this.storeName;
            if (storeName != null) {
                adjustEvent.addPartnerParameter("store_name", storeName);
            }
            String categoryId = this.categoryId;
            if (categoryId != null) {
                adjustEvent.addPartnerParameter("category_id", categoryId);
            }
            String productId = this.productId;
            if (productId != null) {
                adjustEvent.addPartnerParameter("product_id", productId);
            }
            String productName = this.productName;
            if (productName != null) {
                adjustEvent.addPartnerParameter("product_name", productName);
            }
            adjustEvent.addPartnerParameter("quantity", String.valueOf(this.quantity));
            String menuPurpose = this.menuPurpose;
            if (menuPurpose != null) {
                adjustEvent.addPartnerParameter("menu_purpose", menuPurpose);
            }
            String orderType = this.orderType;
            if (orderType != null) {
                adjustEvent.addPartnerParameter("order_type", orderType);
            }
            // Registered before trackEvent, and the listener holds the same event object, so the
            // adid parameter is added to it only when Adjust runs this callback.
            Adjust.getAdid(new AdidReadListener(adjustEvent));
            Adjust.trackEvent(adjustEvent);
        }
    }

    public AdjustEventTracker(Map partnerParameters, String customerUuid, String vendorId, String vendorName, Integer storeId, String storeName, String categoryId, String productId, String productName, int quantity, String menuPurpose, String orderType) {
        this.partnerParameters = partnerParameters;
        this.customerUuid = customerUuid;
        this.vendorId = vendorId;
        this.vendorName = vendorName;
        this.storeId = storeId;
        this.storeName = storeName;
        this.categoryId = categoryId;
        this.productId = productId;
        this.productName = productName;
        this.quantity = quantity;
        this.menuPurpose = menuPurpose;
        this.orderType = orderType;
    }
}
