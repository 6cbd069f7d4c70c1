/*
 * Callers fill in the location through the setters and then call getUri. getUri sizes the image
 * from DEFAULT_SIZE and scale, and uses one centre string from getCenter for both the map centre
 * and the red marker.
 */
package com.solviria.eventsthatflow.data.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds a Google Static Maps image URL for a point: centred on the coordinates when both are
 * set, else on the address parts, with a marker there.
 */
public class GoogleStaticMaps {

    /**
     * Width in pixels of the requested image; the app sets it to the screen width at start.
     */
    public static int DEFAULT_SIZE = 640;

    /**
     * When the system property app.endpoint.staticmaps is set, it replaces the endpoint; otherwise
     * the public Static Maps URL is used.
     */
    private static final String BASE_URL = System.getProperty("app.endpoint.staticmaps", "https://maps.googleapis.com/maps/api/staticmap");
    private static final int MAX_SIZE = 640;

    private Float latitude;
    private Float longitude;
    private String address;
    private String city;
    private String state;
    private String zipCode;
    private String country;
    private int scale = 2;

    public Float getLatitude() { return latitude; }
    public void setLatitude(Float latitude) { this.latitude = latitude; }
    public Float getLongitude() { return longitude; }
    public void setLongitude(Float longitude) { this.longitude = longitude; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getZipCode() { return zipCode; }
    public void setZipCode(String zipCode) { this.zipCode = zipCode; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public int getScale() { return scale; }
    public void setScale(int scale) { this.scale = scale; }

    /**
     * Worked sizes: DEFAULT_SIZE 1080 with scale 2 gives 540x270, and 1440 with scale 2 gives 720,
     * which is capped to 640x320. The height is always half the width. A scale of 0 makes the
     * division throw ArithmeticException.
     */
    public Uri getUri() {
        // The API serves at most 640 pixels a side; scale multiplies that.
        int width = Math.min(Math.max(DEFAULT_SIZE / scale, 1), MAX_SIZE);
        String center = getCenter();
        return Uri.parse(BASE_URL).buildUpon()
                .appendQueryParameter("center", center)
                .appendQueryParameter("zoom", "15")
                .appendQueryParameter("size", width + "x" + (width / 2))
                .appendQueryParameter("scale", String.valueOf(scale))
                .appendQueryParameter("markers", "color:red|" + center)
                .build();
    }

    private String getCenter() {
        // Coordinates win only when both are set and not both zero. So (0, 0) counts as unset and
        // falls back to the address, while latitude 0 with longitude 10 is still used.
        if (latitude != null && longitude != null && (latitude != 0f || longitude != 0f)) {
            // Locale.US keeps a point as the decimal separator, and %f gives six decimals, so 52.5
            // and 13.25 become 52.500000,13.250000.
            return String.format(Locale.US, "%f,%f", latitude, longitude);
        }
        List<String> parts = new ArrayList<>();
        // Parts keep this order and empty or null ones are dropped. If only an address and a
        // country are set, the result is those two joined by a comma.
        for (String part : new String[]{address, city, state, zipCode, country}) {
            if (!TextUtils.isEmpty(part)) {
                parts.add(part);
            }
        }
        return TextUtils.join(", ", parts);
    }
}
