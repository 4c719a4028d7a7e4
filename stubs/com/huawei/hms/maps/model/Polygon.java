// Stand-in for the HMS Map Kit polygon (not served here): the type its click listener is given.
package com.huawei.hms.maps.model;

public final class Polygon {

    private final String id;

    public Polygon(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
