// Stand-in for the Pushwoosh modal rich media dismiss animation (not served here).
package com.pushwoosh.inapp.view.config.enums;

public enum ModalRichMediaDismissAnimationType {
    NONE, FADE_OUT
}
