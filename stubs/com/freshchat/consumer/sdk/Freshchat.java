// Stand-in for the Freshchat SDK (not served here): no chat service is reachable, so it keeps the user
// it is told of, the user properties and the conversation screens asked for. When conversations are
// opened for an identified user without a restore id, it makes one and announces it with the SDK's
// local broadcast, as the app expects.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Freshchat {

    public static final String FRESHCHAT_USER_RESTORE_ID_GENERATED = "com.freshchat.consumer.sdk.UserRestoreIdGenerated";

    private static Freshchat instance;

    private final Context context;
    private final Map<String, String> userProperties = new HashMap<>();
    private final List<ConversationOptions> conversationsShown = new ArrayList<>();
    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();

    private Freshchat(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat(context);
        }
        return instance;
    }

    public synchronized void init(FreshchatConfig freshchatConfig) {
        config = freshchatConfig;
    }

    public synchronized FreshchatConfig getConfig() {
        return config;
    }

    /**
     * Ties the user to the app's id. A non-blank restore id is taken as the user's; a different
     * external id without one starts a user with no restore id yet.
     */
    public synchronized Freshchat identifyUser(String externalId, String restoreId) {
        if (externalId != null && !externalId.equals(user.getExternalId())) {
            user.setRestoreId(null);
        }
        user.setExternalId(externalId);
        if (restoreId != null && !restoreId.trim().isEmpty()) {
            user.setRestoreId(restoreId);
        }
        return this;
    }

    /** A copy of the current user, to change and give back with setUser. */
    public synchronized FreshchatUser getUser() {
        return user.copy();
    }

    public synchronized Freshchat setUser(FreshchatUser changed) {
        user.setFirstName(changed.getFirstName());
        user.setLastName(changed.getLastName());
        user.setEmail(changed.getEmail());
        user.setPhone(changed.getPhoneCountryCode(), changed.getPhone());
        return this;
    }

    public synchronized void setUserProperties(Map<String, String> properties) {
        userProperties.putAll(properties);
    }

    public synchronized Map<String, String> getUserProperties() {
        return Collections.unmodifiableMap(new HashMap<>(userProperties));
    }

    public synchronized List<ConversationOptions> getConversationsShown() {
        return Collections.unmodifiableList(new ArrayList<>(conversationsShown));
    }

    public static void showConversations(Context context) {
        showConversations(context, new ConversationOptions());
    }

    public static void showConversations(Context context, ConversationOptions options) {
        Freshchat freshchat = getInstance(context);
        boolean generated = false;
        synchronized (freshchat) {
            freshchat.conversationsShown.add(options);
            if (freshchat.user.getExternalId() != null && freshchat.user.getRestoreId() == null) {
                freshchat.user.setRestoreId(UUID.randomUUID().toString());
                generated = true;
            }
        }
        if (generated) {
            new Handler(Looper.getMainLooper()).post(() ->
                    LocalBroadcastManager.getInstance(freshchat.context)
                            .sendBroadcast(new Intent(FRESHCHAT_USER_RESTORE_ID_GENERATED)));
        }
    }

    /** Forgets the user and the user properties. */
    public static void resetUser(Context context) {
        Freshchat freshchat = getInstance(context);
        synchronized (freshchat) {
            freshchat.user = new FreshchatUser();
            freshchat.userProperties.clear();
        }
    }
}
