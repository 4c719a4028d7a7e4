// Stand-in for the HMS Map Kit map fragment (not served here): a fragment whose view is a MapView.
package com.huawei.hms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private MapView mapView;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        mapView.onCreate(savedInstanceState);
        for (OnMapReadyCallback callback : waiting) {
            mapView.getMapAsync(callback);
        }
        waiting.clear();
        return mapView;
    }

    /** Gives the map to the callback once the fragment's view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // This stub never checks the calling thread, while the library's getMapAsync must be
        // called on the main thread.
        if (mapView != null) {
            mapView.getMapAsync(callback);
        } else {
            waiting.add(callback);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null) mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onPause() {
        if (mapView != null) mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mapView != null) mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) mapView.onDestroy();
        mapView = null;
        super.onDestroyView();
    }
}
