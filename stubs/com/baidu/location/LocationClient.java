/*
 * Stand-in for the location SDK's client (Baidu location is not served by any registry). The
 * client cannot be made before the privacy agreement (setAgreePrivacy(true)). start() reports,
 * on the main thread, the device's position: this machine's setting valdenix.location
 * ("latitude,longitude", a system property like the backend's address valdenix.backend) as a
 * satellite fix; without the setting (or with one that is no position) a result without a fix.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static volatile boolean agreePrivacy;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClient(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("privacy agreement not accepted");
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void start() {
        started = true;
        final BDLocation result = devicePosition();
        final List<BDAbstractLocationListener> targets = new ArrayList<>(listeners);
        mainHandler.post(() -> {
            for (BDAbstractLocationListener listener : targets) {
                listener.onReceiveLocation(result);
            }
        });
    }

    private BDLocation devicePosition() {
        String[] position = System.getProperty("valdenix.location", "").split(",");
        try {
            double latitude = Double.parseDouble(position[0].trim());
            double longitude = Double.parseDouble(position[1].trim());
            if (Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180) {
                return new BDLocation(BDLocation.TypeGpsLocation, "gps location success", option.coorType, latitude, longitude);
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            // no position set for this device
        }
        return new BDLocation(BDLocation.TypeNoFix, "location service unavailable", option.coorType, 0d, 0d);
    }

    public void stop() {
        started = false;
    }
}
