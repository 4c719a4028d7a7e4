package get.dukan.grocerydelivery.app.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.huawei.hms.maps.MapView;

/**
 * holds the HMS MapView of the tracking map layout
 */
public final class FragmentTrackingMapBinding implements ViewBinding {
   public final MapView mapView;
   
   public FragmentTrackingMapBinding(FrameLayout rootView, MapView mapView) {
      this.mapView = mapView;
   }
   
}
