// Stand-in for the Adjust SDK v5 enabled-state listener (not served here).
package com.adjust.sdk;

public interface OnIsEnabledListener {
    void onIsEnabledRead(boolean isEnabled);
}
