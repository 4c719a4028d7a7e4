// Stand-in for the Pushwoosh modal rich media position (not served here).
package com.pushwoosh.inapp.view.config.enums;

public enum ModalRichMediaViewPosition {
    TOP, CENTER, BOTTOM
}
