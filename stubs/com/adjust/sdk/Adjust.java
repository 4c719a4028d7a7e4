// Stand-in for the Adjust SDK v5 (not served here): no attribution server is reachable, so it keeps the
// config, events and sharing settings it is given, answers its enabled state, and hands out an Adjust id
// made on this device once the SDK is started. Listeners are called on the main thread.
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class Adjust {

    private static final List<AdjustEvent> trackedEvents = new ArrayList<>();
    private static final List<AdjustThirdPartySharing> thirdPartySharings = new ArrayList<>();
    private static AdjustConfig config;
    private static boolean enabled = true;
    private static String adid;
    private static String googleAdId;

    private Adjust() {
    }

    public static synchronized void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
        if (adid == null) adid = UUID.randomUUID().toString().replace("-", "");
    }

    public static synchronized AdjustConfig getConfig() {
        return config;
    }

    /** Keeps the event while the SDK is enabled; a disabled SDK drops it. */
    public static synchronized void trackEvent(AdjustEvent event) {
        if (enabled && event != null && event.isValid()) {
            trackedEvents.add(event);
        }
    }

    public static synchronized List<AdjustEvent> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(trackedEvents));
    }

    public static synchronized void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
        thirdPartySharings.add(sharing);
    }

    public static synchronized List<AdjustThirdPartySharing> getThirdPartySharings() {
        return Collections.unmodifiableList(new ArrayList<>(thirdPartySharings));
    }

    public static synchronized void enable() {
        enabled = true;
    }

    public static synchronized void disable() {
        enabled = false;
    }

    public static void isEnabled(Context context, OnIsEnabledListener listener) {
        boolean value;
        synchronized (Adjust.class) {
            value = enabled;
        }
        post(() -> listener.onIsEnabledRead(value));
    }

    /** The Adjust id: null until initSdk has run. */
    public static void getAdid(OnAdidReadListener listener) {
        String value;
        synchronized (Adjust.class) {
            value = adid;
        }
        post(() -> listener.onAdidRead(value));
    }

    /** The device's advertising id: one made on this device and kept for the process. */
    public static void getGoogleAdId(Context context, OnGoogleAdIdReadListener listener) {
        String value;
        synchronized (Adjust.class) {
            if (googleAdId == null) googleAdId = UUID.randomUUID().toString();
            value = googleAdId;
        }
        post(() -> listener.onGoogleAdIdRead(value));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
