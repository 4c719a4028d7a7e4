// Stand-in for the HMS Map Kit polyline (not served here): the type its click listener is given.
package com.huawei.hms.maps.model;

public final class Polyline {

    private final String id;

    public Polyline(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
