// Stand-in for the HMS fused location client (not served here). There is no location hardware here:
// the device position is the one set with setDevicePosition (by the start or a test). Requests need the
// location permission, as on a device; each active request gets the position when it is set, up to its
// number of updates, on its looper.
package com.huawei.hms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FusedLocationProviderClient {

    private static final List<ActiveRequest> ACTIVE = new ArrayList<>();
    private static Location devicePosition;

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Sets where the device is; every active request is told. */
    public static void setDevicePosition(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        setDevicePosition(location);
    }

    /** Sets where the device is (null: no fix); every active request is told of a non-null position. */
    public static void setDevicePosition(Location location) {
        synchronized (ACTIVE) {
            devicePosition = location == null ? null : new Location(location);
            if (devicePosition == null) return;
            for (ActiveRequest request : new ArrayList<>(ACTIVE)) {
                request.deliver(devicePosition);
            }
        }
    }

    public static Location getDevicePosition() {
        synchronized (ACTIVE) {
            return devicePosition == null ? null : new Location(devicePosition);
        }
    }

    private boolean permitted() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private static SecurityException notPermitted() {
        return new SecurityException("The app has no location permission");
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (!permitted()) return Tasks.fromException(notPermitted());
        synchronized (ACTIVE) {
            removeCallback(callback);
            ActiveRequest active = new ActiveRequest(request, callback, looper != null ? looper : Looper.getMainLooper());
            ACTIVE.add(active);
            if (devicePosition != null) active.deliver(devicePosition);
        }
        return Tasks.fromResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (ACTIVE) {
            removeCallback(callback);
        }
        return Tasks.fromResult(null);
    }

    private static void removeCallback(LocationCallback callback) {
        for (Iterator<ActiveRequest> it = ACTIVE.iterator(); it.hasNext(); ) {
            ActiveRequest request = it.next();
            if (request.callback == callback) {
                request.active = false;
                it.remove();
            }
        }
    }

    /** The last position known, or null when none was set. */
    public Task<Location> getLastLocation() {
        if (!permitted()) return Tasks.fromException(notPermitted());
        return Tasks.fromResult(getDevicePosition());
    }

    private static final class ActiveRequest {
        final LocationCallback callback;
        final Handler handler;
        int remaining;
        volatile boolean active = true;

        ActiveRequest(LocationRequest request, LocationCallback callback, Looper looper) {
            this.callback = callback;
            this.handler = new Handler(looper);
            this.remaining = request.getNumUpdates() > 0 ? request.getNumUpdates() : Integer.MAX_VALUE;
        }

        /** Called with ACTIVE locked. */
        void deliver(Location position) {
            if (remaining <= 0) return;
            remaining--;
            if (remaining == 0) {
                ACTIVE.remove(this);
            }
            LocationResult result = LocationResult.create(Collections.singletonList(new Location(position)));
            handler.post(() -> {
                if (active) callback.onLocationResult(result);
                if (remaining == 0) active = false;
            });
        }
    }
}
