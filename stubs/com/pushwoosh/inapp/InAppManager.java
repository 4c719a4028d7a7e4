// Stand-in for the Pushwoosh in-app manager (not served here): keeps the events posted while server
// communication is allowed; reloading in-apps has nothing to load and reports success on the main thread.
package com.pushwoosh.inapp;

import android.os.Handler;
import android.os.Looper;

import com.pushwoosh.Pushwoosh;
import com.pushwoosh.exception.PushwooshException;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.tags.TagsBundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InAppManager {

    private static final InAppManager INSTANCE = new InAppManager();

    private final List<PostedEvent> events = new ArrayList<>();

    private InAppManager() {
    }

    public static InAppManager getInstance() {
        return INSTANCE;
    }

    public void postEvent(String event) {
        postEvent(event, null);
    }

    public void postEvent(String event, TagsBundle attributes) {
        if (!Pushwoosh.getInstance().isServerCommunicationAllowed()) return;
        synchronized (events) {
            events.add(new PostedEvent(event, attributes));
        }
    }

    public List<PostedEvent> getPostedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    public void reloadInApps() {
        reloadInApps(null);
    }

    public void reloadInApps(Callback<Boolean, PushwooshException> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.process(Result.fromData(true)));
        }
    }

    /** One posted event: its name and attributes (null when none were given). */
    public static final class PostedEvent {
        public final String name;
        public final TagsBundle attributes;

        PostedEvent(String name, TagsBundle attributes) {
            this.name = name;
            this.attributes = attributes;
        }
    }
}
