// Stand-in for the HMS Map Kit ready callback (not served here).
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
