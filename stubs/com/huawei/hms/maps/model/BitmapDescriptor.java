// Stand-in for the HMS Map Kit marker image (not served here): names a drawable or holds a bitmap.
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The drawable this image was made from, or 0. */
    public int getResourceId() {
        return resourceId;
    }

    /** The bitmap this image was made from, or null. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
