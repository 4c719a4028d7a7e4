// Stand-in for the Pushwoosh rich media delegate (not served here).
package com.pushwoosh.richmedia;

import com.pushwoosh.exception.PushwooshException;

public interface RichMediaPresentingDelegate {

    boolean shouldPresent(RichMedia richMedia);

    void onPresent(RichMedia richMedia);

    void onClose(RichMedia richMedia);

    void onError(RichMedia richMedia, PushwooshException e);
}
