// Stand-in for the Pushwoosh modal rich media present animation (not served here).
package com.pushwoosh.inapp.view.config.enums;

public enum ModalRichMediaPresentAnimationType {
    NONE, FADE_IN
}
