// Stand-in for the Adjust SDK v5 advertising-id listener (not served here).
package com.adjust.sdk;

public interface OnGoogleAdIdReadListener {
    void onGoogleAdIdRead(String googleAdId);
}
