// Stand-in for the HMS location callback (not served here): told of each location result.
package com.huawei.hms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
