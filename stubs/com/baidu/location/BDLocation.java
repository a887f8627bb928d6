/*
 * Stand-in for the location SDK's fix result (Baidu location is not served by any registry). The
 * three fix types callers accept keep the values the callers test (61, 66, 161); without the SDK
 * every result is TypeNoFix with 0,0 coordinates.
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

    BDLocation(int locType, String description, String coorType) {
        this.locType = locType;
        this.description = description;
        this.coorType = coorType;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return description;
    }

    public double getLatitude() {
        return 0d;
    }

    public double getLongitude() {
        return 0d;
    }

    public float getRadius() {
        return 0f;
    }

    public String getCoorType() {
        return coorType;
    }
}
