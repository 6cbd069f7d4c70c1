/*
 * Turns a free-text address into a LatLng using the platform Geocoder, and returns null when there
 * is no match or the lookup fails.
 */
package com.solviria.eventsthatflow.utils.helper;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.solviria.eventsthatflow.utils.L;

import java.util.List;

public class LocationHelper {

    private final Context mContext;

    public LocationHelper(Context context) {
        this.mContext = context;
    }

    public LatLng getLocationFromAddress(String strAddress) {
        Geocoder coder = new Geocoder(mContext);
        List<Address> address;
        LatLng latLng = null;
        try {
            // Asks for up to five matches, but only the first is used.
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null) {
                return null;
            }
            // An empty list throws here, and the catch below turns that into a null result.
            Address location = address.get(0);
            location.getLatitude();
            location.getLongitude();
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (Exception e) {
            L.INSTANCE.e(e);
        }
        return latLng;
    }
}
