// Stand-in for Firebase Crashlytics (not served here): keeps the exceptions, logs and keys it is given.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> exceptions = new ArrayList<>();
    private final List<String> logs = new ArrayList<>();
    private final Map<String, String> customKeys = new HashMap<>();
    private String userId;
    /**
     * Starts true here whatever the manifest says, whereas Crashlytics takes its default from the
     * app's manifest setting.
     */
    private boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Keeps the exception unless collection was turned off; a null is ignored. */
    public synchronized void recordException(Throwable throwable) {
        // Exceptions stay in memory here instead of being stored for upload as Crashlytics does.
        if (throwable != null && collectionEnabled) {
            exceptions.add(throwable);
        }
    }

    public synchronized void log(String message) {
        if (collectionEnabled) {
            logs.add(message);
        }
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized List<Throwable> getRecordedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(exceptions));
    }

    public synchronized List<String> getLogs() {
        return Collections.unmodifiableList(new ArrayList<>(logs));
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized Map<String, String> getCustomKeys() {
        return Collections.unmodifiableMap(new HashMap<>(customKeys));
    }
}
