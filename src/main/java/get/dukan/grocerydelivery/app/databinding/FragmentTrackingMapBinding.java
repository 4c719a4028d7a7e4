/*
 * Binds a tracking map layout with a FrameLayout root and a single MapView from the Huawei map
 * library. bind finds the view registered under R.id.map and casts it to MapView. A missing view
 * throws a NullPointerException naming that id.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.huawei.hms.maps.MapView;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentTrackingMapBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final MapView mapView;
   
   public FragmentTrackingMapBinding(FrameLayout rootView, MapView mapView) {
      this.mapView = mapView;
      this.rootView = rootView;
   }
   

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static FragmentTrackingMapBinding bind(View rootView) {
      int id;
      missingId: {
         // The id used is R.id.map while the field is named mapView, so the layout must keep the
         // MapView under map.
         id = R.id.map;
         MapView mapView = ViewBindings.findChildViewById(rootView, id);
         if (mapView == null) {
            break missingId;
         }
         return new FragmentTrackingMapBinding((FrameLayout) rootView, mapView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
