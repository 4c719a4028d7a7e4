/*
 * Holds typed references to the views of an address map screen. inflate builds the
 * fragment_manage_addresses_map layout and hands its root to bind. bind looks up a MapView and a
 * second plain view by id and wraps them together with the root. A binding is created only when
 * both children are present; otherwise bind throws.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.huawei.hms.maps.MapView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class FragmentManageAddressesMapBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final View map;

   public final MapView mapView;
   
   public FragmentManageAddressesMapBinding(FrameLayout rootView, MapView mapView, View map) {
      this.mapView = mapView;
      this.rootView = rootView;
      this.map = map;
   }
   

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static FragmentManageAddressesMapBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates with attachToRoot false, so the root still gets parent's layout params without
    * joining parent. It is then added to parent only when attachToParent is true, and in that case
    * parent must be non-null.
    */
   public static FragmentManageAddressesMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_manage_addresses_map, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentManageAddressesMapBinding bind(View rootView) {
      int id;
      // The labelled block lets any failed lookup jump straight to the throw while id still holds
      // the id that failed. mapView is checked first, so if both children are missing the message
      // names mapView's resource.
      missingId: {
         id = R.id.mapView;
         MapView mapView = ViewBindings.findChildViewById(rootView, id);
         if (mapView == null) {
            break missingId;
         }
         id = R.id.map;
         View map = ViewBindings.findChildViewById(rootView, id);
         if (map == null) {
            break missingId;
         }
         return new FragmentManageAddressesMapBinding((FrameLayout) rootView, mapView, map);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
