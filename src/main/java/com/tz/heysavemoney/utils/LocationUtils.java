/*
 * Reads the device's last known position as a "longitude,latitude" string without requesting a new
 * fix.
 */
package com.tz.heysavemoney.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 经纬度
 */
public class LocationUtils {

    /**
     * 最近一次定位，格式 "经度,纬度"；没有定位或没有权限时为 "0,0"
     */
    public static String jingwd(Context context) {
        // getSystemService can return null, handled below by the same "0,0" as no fix.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return "0,0";
        }
        Location location = null;
        try {
            // GPS is tried first; the network provider is asked only when GPS has no cached fix.
            location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            location = null;
        }
        if (location == null) {
            return "0,0";
        }
        // Longitude comes first, for example "116.4,39.9".
        return location.getLongitude() + "," + location.getLatitude();
    }
}
