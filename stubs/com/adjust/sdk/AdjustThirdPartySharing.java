// Stand-in for the Adjust SDK v5 third-party sharing setting (not served here): on, off or unchanged.
package com.adjust.sdk;

public class AdjustThirdPartySharing {

    private final Boolean isEnabled;

    public AdjustThirdPartySharing(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }
}
