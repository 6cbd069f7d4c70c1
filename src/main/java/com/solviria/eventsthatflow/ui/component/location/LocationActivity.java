/*
 * Shows a map screen. onCreate inflates the layout and asks its map fragment for the map
 * asynchronously. onMapReady, called back once the map is available, stores it, drops one marker
 * at the fixed point latitude -34, longitude 151 with a title from resources, and centres the
 * camera there without changing the zoom.
 */
package com.solviria.eventsthatflow.ui.component.location;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solviria.eventsthatflow.R;

public class LocationActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_location);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        LatLng sydney = new LatLng(-34, 151);
        mMap.addMarker(new MarkerOptions().position(sydney).title(getString(R.string.marker_in_sydney)));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
    }
}
