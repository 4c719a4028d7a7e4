// Stand-in for the Adjust SDK v5 Adjust-id listener (not served here).
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
