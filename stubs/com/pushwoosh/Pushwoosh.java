// Stand-in for the Pushwoosh SDK (not served here): no push server is reachable, so it keeps the user
// id, e-mail, tags and WhatsApp number it is given, whether push is registered, and whether server
// communication is allowed; the hardware id is one made on this device.
package com.pushwoosh;

import com.pushwoosh.tags.TagsBundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Pushwoosh {

    private static final Pushwoosh INSTANCE = new Pushwoosh();

    private final String hwid = UUID.randomUUID().toString().replace("-", "");
    private final Map<String, Object> tags = new LinkedHashMap<>();
    private boolean serverCommunicationAllowed = true;
    private boolean registeredForPush;
    private boolean huaweiPushEnabled;
    private String userId;
    private String email;
    private String whatsappNumber;

    private Pushwoosh() {
    }

    public static Pushwoosh getInstance() {
        return INSTANCE;
    }

    public String getHwid() {
        return hwid;
    }

    public synchronized boolean isServerCommunicationAllowed() {
        return serverCommunicationAllowed;
    }

    public synchronized void startServerCommunication() {
        serverCommunicationAllowed = true;
    }

    public synchronized void stopServerCommunication() {
        serverCommunicationAllowed = false;
    }

    /** Registers this device for push while server communication is allowed. */
    public synchronized void registerForPushNotifications() {
        if (serverCommunicationAllowed) registeredForPush = true;
    }

    public synchronized boolean isRegisteredForPush() {
        return registeredForPush;
    }

    public synchronized void enableHuaweiPushNotifications() {
        huaweiPushEnabled = true;
    }

    public synchronized boolean isHuaweiPushEnabled() {
        return huaweiPushEnabled;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized void setEmail(String email) {
        this.email = email;
    }

    public synchronized String getEmail() {
        return email;
    }

    /** Adds the tags to those set before; a tag set again takes the new value. */
    public synchronized void setTags(TagsBundle bundle) {
        tags.putAll(bundle.toMap());
    }

    public synchronized Map<String, Object> getTags() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(tags));
    }

    public synchronized void registerWhatsappNumber(String number) {
        whatsappNumber = number;
    }

    public synchronized String getWhatsappNumber() {
        return whatsappNumber;
    }
}
