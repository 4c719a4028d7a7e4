package get.dukan.grocerydelivery.app.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.huawei.hms.maps.MapView;

/**
 * holds the HMS MapView of the address map layout
 */
public final class FragmentManageAddressesMapBinding implements ViewBinding {
   public final MapView mapView;
   
   public FragmentManageAddressesMapBinding(FrameLayout rootView, MapView mapView) {
      this.mapView = mapView;
   }
   
}
