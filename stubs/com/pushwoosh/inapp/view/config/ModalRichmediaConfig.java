// Stand-in for the Pushwoosh modal rich media config (not served here): position and animations.
package com.pushwoosh.inapp.view.config;

import com.pushwoosh.inapp.view.config.enums.ModalRichMediaDismissAnimationType;
import com.pushwoosh.inapp.view.config.enums.ModalRichMediaPresentAnimationType;
import com.pushwoosh.inapp.view.config.enums.ModalRichMediaViewPosition;

/**
 * Each setter stores its value and returns this config so calls chain; anything never set reads
 * back as null.
 */
public class ModalRichmediaConfig {

    private ModalRichMediaViewPosition viewPosition;
    private ModalRichMediaPresentAnimationType presentAnimationType;
    private ModalRichMediaDismissAnimationType dismissAnimationType;

    public ModalRichmediaConfig setViewPosition(ModalRichMediaViewPosition position) {
        this.viewPosition = position;
        return this;
    }

    public ModalRichmediaConfig setPresentAnimationType(ModalRichMediaPresentAnimationType type) {
        this.presentAnimationType = type;
        return this;
    }

    public ModalRichmediaConfig setDismissAnimationType(ModalRichMediaDismissAnimationType type) {
        this.dismissAnimationType = type;
        return this;
    }

    public ModalRichMediaViewPosition getViewPosition() {
        return viewPosition;
    }

    public ModalRichMediaPresentAnimationType getPresentAnimationType() {
        return presentAnimationType;
    }

    public ModalRichMediaDismissAnimationType getDismissAnimationType() {
        return dismissAnimationType;
    }
}
