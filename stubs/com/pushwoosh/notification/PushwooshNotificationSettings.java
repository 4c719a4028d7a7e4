// Stand-in for the Pushwoosh notification settings (not served here): whether notifications stack.
package com.pushwoosh.notification;

public final class PushwooshNotificationSettings {

    private static volatile boolean multiNotificationMode;

    private PushwooshNotificationSettings() {
    }

    public static void setMultiNotificationMode(boolean on) {
        multiNotificationMode = on;
    }

    public static boolean isMultiNotificationMode() {
        return multiNotificationMode;
    }
}
