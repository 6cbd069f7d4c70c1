/*
 * Range checks for latitude and longitude, with both bounds inclusive.
 */
package com.solviria.eventsthatflow.data.util;

public class LocationUtils {
    
    /**
     * 1000.0 lies outside both ranges, so both checks reject it; NaN also fails because every
     * comparison with it is false.
     */
    public static final double LATITUDE_INVALID = 1000.0;
    public static final double LONGITUDE_INVALID = 1000.0;
    
    public static boolean isValidLatitude(double latitude) {
        return latitude >= -90.0 && latitude <= 90.0;
    }
    
    public static boolean isValidLongitude(double longitude) {
        return longitude >= -180.0 && longitude <= 180.0;
    }
}
