// Stand-in for the HMS Map Kit initializer (not served here): remembers that the SDK was initialized.
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {

    private static volatile boolean initialized;
    private static volatile String apiKey;

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
