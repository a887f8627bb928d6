/*
 * Stand-in for the location SDK's fix result (Baidu location is not served by any registry). The
 * three fix types callers accept keep the values the callers test (61, 66, 161); a result without a
 * fix is TypeNoFix with 0,0 coordinates.
 */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    /** No position could be found (the location service is absent). */
    public static final int TypeNoFix = 0;

    private final int locType;
    private final String description;
    private final String coorType;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, String description, String coorType, double latitude, double longitude) {
        this.locType = locType;
        this.description = description;
        this.coorType = coorType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return description;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return 0f;
    }

    public String getCoorType() {
        return coorType;
    }
}
