// Stand-in for the HMS location result (not served here): the positions of one update, oldest first.
package com.huawei.hms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationResult {

    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(new ArrayList<>(locations));
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations == null ? Collections.emptyList() : locations);
    }

    public List<Location> getLocations() {
        return locations;
    }

    /** The newest position, or null when there is none. */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
