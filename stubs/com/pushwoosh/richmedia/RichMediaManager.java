// Stand-in for the Pushwoosh rich media manager (not served here): keeps the delegate and the default
// config; no rich media arrives here, so nothing is presented.
package com.pushwoosh.richmedia;

import com.pushwoosh.inapp.view.config.ModalRichmediaConfig;

public final class RichMediaManager {

    private static RichMediaPresentingDelegate delegate;
    private static ModalRichmediaConfig defaultConfig;

    private RichMediaManager() {
    }

    public static synchronized void setDelegate(RichMediaPresentingDelegate presentingDelegate) {
        delegate = presentingDelegate;
    }

    public static synchronized RichMediaPresentingDelegate getDelegate() {
        return delegate;
    }

    public static synchronized void setDefaultRichMediaConfig(ModalRichmediaConfig config) {
        defaultConfig = config;
    }

    public static synchronized ModalRichmediaConfig getDefaultRichMediaConfig() {
        return defaultConfig;
    }
}
